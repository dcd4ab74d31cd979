/*
 * Binds app store entries to rows showing icon, shortened name, category, star rating and one
 * operation button whose label and visibility come from, in order, install state, a downloaded APK
 * on storage, and the shared downloadingStates map. Each bind also registers a new DownloadInfo in
 * MyAppLication.downloadTasks under the upgrade URL, carrying this row's button, progress bar and
 * percent text, which DownloadClickListener later reads to choose between opening and downloading.
 * Click listeners are rebuilt on every bind so they refer to the current position and holder.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.BaseActivity;
import com.melnotro.appstore.diyview.MyImageView;
import com.melnotro.appstore.download.DownloadInfo;
import com.melnotro.appstore.download.DownloadThread;
import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.util.PackageUtils;

import java.io.File;
import java.util.List;

public class AppListAdapter extends BaseAdapter {

	/**
	 * Fields stay package-visible because the click and dialog listeners in this package read them
	 * directly.
	 */
	Context context;
	List<Applet> applets;

	BaseActivity activity;

	public AppListAdapter(Context context, List<Applet> applets) {
		this.context = context;
		this.applets = applets;
		// The context must be a BaseActivity; any other type fails this cast in the constructor.
		activity = (BaseActivity) context;
	}

	//根据星级设置五颗星的图片
	private void setStarRating(String value, ImageView star1, ImageView star2, ImageView star3, ImageView star4,
			ImageView star5) {
		// Compares the rating as text; anything other than 1 to 5, including null or 0, changes no
		// image, so a recycled row keeps the previous item's stars.
		if ("1".equals(value)) {
			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_unselect);
			star3.setImageResource(R.drawable.star_unselect);
			star4.setImageResource(R.drawable.star_unselect);
			star5.setImageResource(R.drawable.star_unselect);
		} else if ("2".equals(value)) {
			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_select);
			star3.setImageResource(R.drawable.star_unselect);
			star4.setImageResource(R.drawable.star_unselect);
			star5.setImageResource(R.drawable.star_unselect);
		} else if ("3".equals(value)) {
			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_select);
			star3.setImageResource(R.drawable.star_select);
			star4.setImageResource(R.drawable.star_unselect);
			star5.setImageResource(R.drawable.star_unselect);
		} else if ("4".equals(value)) {
			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_select);
			star3.setImageResource(R.drawable.star_select);
			star4.setImageResource(R.drawable.star_select);
			star5.setImageResource(R.drawable.star_unselect);
		} else if ("5".equals(value)) {
			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_select);
			star3.setImageResource(R.drawable.star_select);
			star4.setImageResource(R.drawable.star_select);
			star5.setImageResource(R.drawable.star_select);
		}
	}

	public void setApplets(List<Applet> applets) {
		this.applets = applets;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never asked to index it.
		if (null != applets && applets.size() > 0)
			return applets.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return applets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AppViewHolder holder = null;
		if (null == convertView) {
			holder = new AppViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the layout parameters of the XML root are not applied.
			convertView = inflater.inflate(R.layout.view_listview_item_app, null);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.layout_item_root);
			holder.appIcon = (MyImageView) convertView.findViewById(R.id.img_app);
			holder.starView1 = (ImageView) convertView.findViewById(R.id.img_star1);
			holder.starView2 = (ImageView) convertView.findViewById(R.id.img_star2);
			holder.starView3 = (ImageView) convertView.findViewById(R.id.img_star3);
			holder.starView4 = (ImageView) convertView.findViewById(R.id.img_star4);
			holder.starView5 = (ImageView) convertView.findViewById(R.id.img_star5);
			holder.operationButton = (Button) convertView.findViewById(R.id.btn_opr);
			holder.pauseButton = (ImageButton)convertView.findViewById(R.id.btn_pause);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_card_name);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_card_type);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.progressbar);
			holder.percentView = (TextView)convertView.findViewById(R.id.tv_download_persent);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}
		// Its state field receives the row position and its title the upgrade URL; checked is set
		// in the branches below.
		DownloadInfo info = new DownloadInfo();
		info.setState(position);
		info.setButton(holder.operationButton);
		info.setProgressBar(holder.progressBar);
		info.setStatusText(holder.percentView);
		info.setTitle(applets.get(position).getUpgrade_url());
		activity.showImage(holder.appIcon, applets.get(position).getIcon_url());
		
		String app_name = applets.get(position).getApp_name();
		// Names longer than eight characters keep seven plus an ellipsis: a ten-letter name
		// becomes its first seven letters followed by three dots, while an eight-letter name is
		// left whole.
		if(app_name != null && app_name.length() > 8){
			app_name = app_name.substring(0, 7) + "...";
		}
		
		holder.nameView.setText(app_name);
		holder.typeView.setText(applets.get(position).getCategory());
		setStarRating(applets.get(position).getStar_level(), holder.starView1, holder.starView2,
				holder.starView3,
		holder.starView4, holder.starView5);
		Log.v("123", applets.get(position).getPackage_name() + "");
		
		// DownloadClickListener builds the same path; both must agree so the label shown here
		// matches what a click does.
		String filename = DownloadThread.getStorageDir() + "/NfcAppStore/DownloadApk/" + DownloadThread.getApkFileName(applets.get(position).getUpgrade_url());

		File file = new File(filename);
		if(file.exists()){
			holder.pauseButton.setVisibility(View.INVISIBLE);
			holder.operationButton.setVisibility(View.VISIBLE);
			Drawable drawable= activity.getResources().getDrawable(R.drawable.btn_loader);
			holder.operationButton.setBackground(drawable);
		}
		// Installed apps read 打开 (open) and mark the entry checked, which sends a click to the
		// open-or-upgrade path; a newer version_no turns the label into 升级 (upgrade).
		if (PackageUtils.isPackageInstalled(context, applets.get(position).getPackage_name())) {
			holder.operationButton.setText("打开");
			info.setChecked(true);
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.percentView.setVisibility(View.GONE);
			if(PackageUtils.isUpdateAvailable(context, applets.get(position)
					.getPackage_name(), applets.get(position).getVersion_no())){
				holder.operationButton.setText("升级");
			}
		}
		else {
			// A downloaded but uninstalled APK reads 安装 (install); checked is not set here.
			if(file.exists()){
				holder.pauseButton.setVisibility(View.INVISIBLE);
				holder.operationButton.setVisibility(View.VISIBLE);
				holder.operationButton.setText("安装");
				holder.progressBar.setVisibility(View.GONE);
				holder.percentView.setVisibility(View.GONE);
			}else{
				// Nothing on storage: label 下载 (download) with checked false, so a click starts a
				// download.
				holder.pauseButton.setVisibility(View.INVISIBLE);
				holder.operationButton.setVisibility(View.VISIBLE);
				holder.operationButton.setText("下载");
				info.setChecked(false);
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.percentView.setVisibility(View.GONE);
			}
		}
		// Registered after the state is decided; rows sharing an upgrade URL overwrite one
		// another, so the last one bound wins.
		MyAppLication.downloadTasks.put(applets.get(position).getUpgrade_url(), info);
		
		// A true flag overrides everything above: the operation button is hidden behind the pause
		// button and progress is shown; false or missing leaves the row as set.
		if(MyAppLication.downloadingStates != null && MyAppLication.downloadingStates.get(applets.get(position).getUpgrade_url()) != null){
			if(MyAppLication.downloadingStates.get(applets.get(position).getUpgrade_url())){
				holder.operationButton.setVisibility(View.INVISIBLE);
				holder.operationButton.setText("下载中");
				holder.pauseButton.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.percentView.setVisibility(View.VISIBLE);
			}
			
		}
		
		holder.pauseButton.setOnClickListener(new PauseClickListener(this, holder, position));
		
		Log.v("12345", holder.operationButton + "");
		holder.operationButton.setOnClickListener(new DownloadClickListener(this, position, holder));
		
		
		return convertView;
	}
}
