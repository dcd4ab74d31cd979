/*
 * Builds the settings screen, whose rows for NFC, Wi-Fi-only download, feedback, version check and
 * about are each wired to a listener that holds this fragment. The root view is inflated once and
 * reused. The NFC icon is refreshed from the system adapter on every resume and on return from NFC
 * settings, the Wi-Fi icon from a stored preference. checkUpdate sends the version request whose
 * response SettingsUpdateResponseListener handles.
 */
package com.melnotro.appstore.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.msgbean.CheckUpdateReqBean;
import com.melnotro.appstore.msgbean.CheckUpdateResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;
import com.melnotro.appstore.util.PrefsHelper;
import com.google.gson.Gson;

/**
 * 设置界面
 */
public class SettingsFragment extends Fragment {
	private View rootView;
	private MyAppLication application;

	private RelativeLayout nfcSwitchRoot;
	private RelativeLayout wifiSwitchRoot;
	private RelativeLayout feedbackSwitchRoot;
	private RelativeLayout checkVersionSwitchRoot;
	private RelativeLayout aboutSwitchRoot;

	private TextView versionText;
	private ImageView nfcArrow;
	private ImageView wifiArrow;

	/**
	 * Package-private so the click and response listeners in this package reach the host activity
	 * and context.
	 */
	MainActivity mainActivity;
	Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FileLogger.verbose("SettingsFragment-onCreateView()");
		// Inflated once and kept, so later onCreateView calls return the same root.
		if(null == rootView){
			rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		}
		// A reused root may still hang under the previous container, and a view with a parent
		// cannot be added again, so it is detached first.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		application = (MyAppLication) getActivity().getApplication();
		mainActivity = (MainActivity)getActivity();
		context = getActivity();
		// initViews needs rootView and application set above, since it reads the version name
		// through application.
		initViews();

		return rootView;
	}

	private void initViews() {
		nfcSwitchRoot = (RelativeLayout) rootView.findViewById(R.id.layout_nfc_switch_root);
		wifiSwitchRoot = (RelativeLayout) rootView.findViewById(R.id.layout_wifi_switch_root);
		feedbackSwitchRoot = (RelativeLayout) rootView.findViewById(R.id.layout_feedback_switch_root);
		checkVersionSwitchRoot = (RelativeLayout) rootView.findViewById(R.id.layout_check_version_switch_root);
		aboutSwitchRoot = (RelativeLayout) rootView.findViewById(R.id.layout_about_switch_root);
		versionText = (TextView) rootView.findViewById(R.id.tv_current_version);
		versionText.setText("（当前版本号:"+ PackageUtils.getAppVersionName(application)+"）");
		nfcArrow = (ImageView) rootView.findViewById(R.id.img_arrow1);
		wifiArrow = (ImageView) rootView.findViewById(R.id.img_arrow2);

		//初始化wifi开关
		MyAppLication.onlyWifiDownload = PrefsHelper.getInstance().getBoolean(getActivity(), MyAppLication.appStoreTag, MyAppLication.onlyWifiDownloadKey);
		// The icon follows the saved flag just loaded into the static onlyWifiDownload, which
		// WifiSwitchClickListener later flips.
		updateWifiSwitch(MyAppLication.onlyWifiDownload);

		nfcSwitchRoot.setOnClickListener(new NfcSettingsClickListener(this));
		wifiSwitchRoot.setOnClickListener(new WifiSwitchClickListener(this));
		feedbackSwitchRoot.setOnClickListener(new FeedbackClickListener(this));
		checkVersionSwitchRoot.setOnClickListener(new CheckUpdateClickListener(this));
		aboutSwitchRoot.setOnClickListener(new AboutClickListener(this));
	}

	/**
	 * Only swaps the icon; callers store the preference and the static flag themselves.
	 */
	final void updateWifiSwitch(boolean on) {
		if(on) {
			wifiArrow.setImageResource(R.drawable.switch_on);
		} else {
			wifiArrow.setImageResource(R.drawable.switch_off);
		}
	}

	/**
	 * Shows a progress indicator, serializes the request with Gson and sends it;
	 * SettingsUpdateResponseListener dismisses the indicator on either outcome and chooses between
	 * a message and an update dialog.
	 */
	final void checkUpdate() {
		FileLogger.verbose("SettingsFragment-doCheckUpdate()");
		mainActivity.showProgress("");
		RequestExecutor requestExecutor = RequestManager.getInstance();
		CheckUpdateReqBean requestObject = new CheckUpdateReqBean();
		requestObject.setImei(MyAppLication.imei);
		requestObject.setAction_id("301");
		requestObject.setVersion_code(MyAppLication.appVersion);

		Gson gson = new Gson();
		String body = gson.toJson(requestObject);

		// CheckUpdateResBean is passed as the response type, matching the cast in the listener's
		// onSuccess.
		requestExecutor.prepare(ApiConstants.SERVER_URL,body,CheckUpdateResBean.class,null);
		requestExecutor.execute(new SettingsUpdateResponseListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one NfcSettingsClickListener uses, so this runs on return from the
		// system NFC settings.
		if (1 == requestCode) {
			NfcManager manager = (NfcManager)getActivity().getSystemService(Context.NFC_SERVICE);
			NfcAdapter adapter = manager.getDefaultAdapter();
			// Off only when an adapter exists and is disabled; with no adapter at all, the on icon
			// is shown.
			if (adapter != null && !adapter.isEnabled()){
				nfcArrow.setImageResource(R.drawable.switch_off);
			} else {
				nfcArrow.setImageResource(R.drawable.switch_on);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		FileLogger.verbose("SettingsFragment-onDestroyView()");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Repeats the NFC check on every resume, so a change made while the fragment was hidden
		// shows up.
		NfcManager manager = (NfcManager)getActivity().getSystemService(Context.NFC_SERVICE);
		NfcAdapter adapter = manager.getDefaultAdapter();
		if (adapter != null && !adapter.isEnabled()){
			nfcArrow.setImageResource(R.drawable.switch_off);
		} else {
			nfcArrow.setImageResource(R.drawable.switch_on);
		}
	}
}
