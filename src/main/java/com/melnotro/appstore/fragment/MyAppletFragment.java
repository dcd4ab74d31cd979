/*
 * Hosts two tabs that swap child fragments into one container: the user's applets and all applets.
 * The root view is inflated once and reused across view recreations. Each tab tap sets which of
 * two focus markers is visible and shows a newly created child fragment through showFragment, with
 * the tab listeners reaching the package-private fields directly.
 */
package com.melnotro.appstore.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.util.FileLogger;

import java.lang.reflect.Field;

/**
 * 我的应用界面
 */
public class MyAppletFragment extends Fragment {
	private MainActivity mainActivity;

	private MyAppLication application;
	private View rootView;
	private Button myAppletButton;
	private Button totalAppletButton;
	ImageView focusImage1;
	ImageView focusImage2;

	MyAppletContainerFragment appletListFragment;
	MyAllAppletContainerFragment totalAppletFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FileLogger.verbose("MyAppletFragment-onCreateView()");
		// The root is kept in a field, so a recreated view reuses it instead of inflating again.
		if (null == rootView)
			rootView = inflater.inflate(R.layout.fragment_myapplet, container,
					false);
		if (rootView != null) {
			// A reused root may still hang under an earlier container, and a view can have only
			// one parent, so it is detached first.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		application = (MyAppLication) getActivity().getApplication();
		mainActivity = (MainActivity) getActivity();
		// initViews runs on every creation, so each call builds a new list fragment and new tab
		// listeners.
		initViews();
		focusImage1.setVisibility(View.VISIBLE);
		focusImage2.setVisibility(View.GONE);
		showFragment(appletListFragment, R.id.myapplet_container);
		return rootView;
	}

	private void initViews() {
		appletListFragment = new MyAppletContainerFragment();
		myAppletButton = (Button) rootView.findViewById(R.id.btn_myapplet);
		totalAppletButton = (Button) rootView
				.findViewById(R.id.btn_mytotalapplet);
		focusImage1 = (ImageView) rootView.findViewById(R.id.img_focues_1);
		focusImage2 = (ImageView) rootView.findViewById(R.id.img_focues_2);
		myAppletButton.setOnClickListener(new MyAppletTabListener(this));
		totalAppletButton.setOnClickListener(new MyTotalAppletTabListener(this));
	}

	/*
	 * 根据点击事件动态显示不同的Fragment
	 */
	public void showFragment(Fragment fragment, int containerId) {
		FragmentManager manager = getChildFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		if (!fragment.isAdded()) { // 如果Fragment还没有被添加
			// A fragment not yet added replaces whatever the container holds; since every caller
			// passes a newly created instance, calls take this path.
			transaction.replace(containerId, fragment);
			transaction.commitAllowingStateLoss();
		} else {
			transaction.show(fragment); // 把Fragment显示出来
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		FileLogger.verbose("MyAppletFragment-onDestroyView()");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		FileLogger.verbose("MyAppletFragment-onDetach()");
		try {
			// Sets the framework Fragment's private mChildFragmentManager field to null through
			// reflection; if the platform lacks that field or denies access, onDetach fails with a
			// RuntimeException.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
