/*
 * Hosts the app's top-level screen. onCreate registers a connectivity receiver, wires the title
 * bar and the bottom tabs, and creates the home and my-applet fragments. It then shows the home
 * fragment in R.id.container. Each tab and title control sends its clicks to its own listener
 * class holding this activity, which can call updateTitle, updateTabIcons and switchFragment to
 * change what is shown. The back key must be pressed twice within two seconds to finish the
 * screen.
 */
package com.melnotro.appstore.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.diyview.NavigateBarView;
import com.melnotro.appstore.diyview.SharePopupWindow;
import com.melnotro.appstore.fragment.HomeFragment;
import com.melnotro.appstore.fragment.HotAppletFragment;
import com.melnotro.appstore.fragment.MyAppletFragment;
import com.melnotro.appstore.fragment.SettingsFragment;
import com.melnotro.appstore.util.FileLogger;

/**
 * Main screen with four bottom tabs. It listens for connectivity changes while alive and ends the
 * process when it finishes with no download running.
 */
public class MainActivity extends BaseActivity {
	private NavigateBarView tabRecommend;
	private NavigateBarView tabAppStore;
	private NavigateBarView tabApplet;
	private NavigateBarView tabCommunity;
	private MyAppLication app;
	private TextView titleText;
	private TextView rightButton;
	private ImageView searchImage;
	private LinearLayout titleBackLayout;
	private ImageView titleBack;
	private BroadcastReceiver connectivityReceiver;
	/**
	 * Time of the last back press that showed the exit toast; starting at 0 makes the first press
	 * always more than 2000 ms later.
	 */
	private long lastBackPress=0;
	com.umeng.socialize.r shareController;
	View.OnClickListener clickListener=new WeixinShareClickListener(this);
	com.umeng.socialize.q shareListener=new WeixinAuthListener(this);
	HomeFragment recommendFragment ;
	HotAppletFragment appStoreFragment;
	MyAppletFragment appletFragment ;
	SettingsFragment communityFragment;
	TextView tongyongText;
	ImageView userImage;
	ImageView favoriteImage;
	RelativeLayout searchLayout;
	TextView categoryText;
	TextView rankingText;
	SharePopupWindow sharePopup;

	private void initFragments() {
		recommendFragment = new HomeFragment();
		appletFragment = new MyAppletFragment();
		// updateTitle reads views found by initTitleViews, so initFragments has to run after it,
		// as onCreate does.
		updateTitle(getResources().getString(R.string.str_jingpintuijian), false, false, false);

	}

	/**
	 * Sets the title text, and sets the visibility of the back arrow and right-hand button from
	 * the flags; it reads the title views found in initTitleViews.
	 */
	void updateTitle(String title, boolean hasMenu, boolean hasSearch,
			boolean hasRightButton) {
		titleText.setText(title);
		if (hasMenu) {
			titleBack.setVisibility(View.VISIBLE);
			titleBackLayout.setVisibility(View.VISIBLE);
		} else {
			titleBack.setVisibility(View.GONE);
			titleBackLayout.setVisibility(View.GONE);
		}

		if (!hasSearch) {
			searchImage.setVisibility(View.GONE);
			titleBackLayout.setVisibility(View.GONE);
			
		} else {
			searchImage.setVisibility(View.GONE);
			titleBackLayout.setVisibility(View.GONE);
		}

		if (hasRightButton) {
			rightButton.setVisibility(View.VISIBLE);
			titleBackLayout.setVisibility(View.GONE);
		} else {
			rightButton.setVisibility(View.GONE);
			titleBackLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The first true flag in the order home, hot, index, setting gets its tab's "_off" icon, and
	 * the other three tabs get their normal icons. For example, (false, true, true, false) selects
	 * the second tab; all false leaves every icon unchanged.
	 */
	void updateTabIcons(boolean isHome, boolean isHot,
			boolean isIndex, boolean isSetting) {
		if (isHome) {
			tabRecommend.setImgNav(R.drawable.ic_jingpin_off);
			tabAppStore.setImgNav(R.drawable.ic_appstore);
			tabApplet.setImgNav(R.drawable.ic_myapplet);
			tabCommunity.setImgNav(R.drawable.img_mysetting);
		} else if (isHot) {
			tabRecommend.setImgNav(R.drawable.ic_jingpin);
			tabAppStore.setImgNav(R.drawable.ic_appstore_off);
			tabApplet.setImgNav(R.drawable.ic_myapplet);
			tabCommunity.setImgNav(R.drawable.img_mysetting);
		} else if (isIndex) {
			tabRecommend.setImgNav(R.drawable.ic_jingpin);
			tabAppStore.setImgNav(R.drawable.ic_appstore);
			tabApplet.setImgNav(R.drawable.ic_myapplet_off);
			tabCommunity.setImgNav(R.drawable.img_mysetting);
		} else if (isSetting) {
			tabRecommend.setImgNav(R.drawable.ic_jingpin);
			tabAppStore.setImgNav(R.drawable.ic_appstore);
			tabApplet.setImgNav(R.drawable.ic_myapplet);
			tabCommunity.setImgNav(R.drawable.img_mysetting_off);
		}
	}

	private void initTitleViews() {
		titleBack = (ImageView) findViewById(R.id.img_title_back);
		titleBackLayout=(LinearLayout) findViewById(R.id.lin_img_title_back);
		// The back arrow and the extra title icons start hidden; updateTitle with hasMenu true
		// shows the arrow again.
		titleBack.setVisibility(View.GONE);
		titleBackLayout.setVisibility(View.GONE);
		tongyongText = (TextView) findViewById(R.id.tv_tongyong);
		tongyongText.setVisibility(View.GONE);
		userImage = (ImageView) findViewById(R.id.img_myuser);
		userImage.setVisibility(View.GONE);
		favoriteImage=(ImageView) findViewById(R.id.img_myfavorite);
		favoriteImage.setVisibility(View.GONE);
		
		titleBack.setOnClickListener(new MainNoopListener(this));

		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(R.string.str_jingpintuijian);

		rightButton = (TextView) findViewById(R.id.tv_title_rightbtn);
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new NoOpClickListener(this));

		searchImage = (ImageView) findViewById(R.id.img_search);
		searchImage.setVisibility(View.GONE);
		searchImage.setOnClickListener(new SearchIconClickListener(this));
		
		searchLayout=(RelativeLayout) findViewById(R.id.re_mysearch);
		categoryText=(TextView) findViewById(R.id.tv_myfenlei_leibie);
		rankingText=(TextView) findViewById(R.id.tv_mufenlei_paihang);

		searchLayout.setOnClickListener(new SearchButtonClickListener(this));
		categoryText.setOnClickListener(new OpenAppletTypeListener(this));
		rankingText.setOnClickListener(new OpenAppletRankListener(this));	
	}

	private void initTabs() {
		tabRecommend = (NavigateBarView) findViewById(R.id.navbar_01);
		tabAppStore = (NavigateBarView) findViewById(R.id.navbar_02);
		tabApplet = (NavigateBarView) findViewById(R.id.navbar_03);
		tabCommunity = (NavigateBarView) findViewById(R.id.navbar_04);

		// These start icons match updateTabIcons(true, false, false, false), so the home tab looks
		// selected when the screen opens.
		tabRecommend.setImgNav(R.drawable.ic_jingpin_off);
		tabAppStore.setImgNav(R.drawable.ic_appstore);
		tabApplet.setImgNav(R.drawable.ic_myapplet);
		tabCommunity.setImgNav(R.drawable.img_mysetting);

		tabRecommend.setTvNav(getResources().getString(R.string.str_jingpin));
		tabAppStore.setTvNav(getResources().getString(R.string.str_appstore));
		tabApplet.setTvNav(getResources().getString(R.string.str_myapplet));
		tabCommunity.setTvNav(getResources().getString(R.string.str_myshequ));

		tabRecommend.setOnClickListener(new ShowHomeTabListener(this));

		tabAppStore.setOnClickListener(new ShowAppstoreTabListener(this));

		tabApplet.setOnClickListener(new ShowMyAppletTabListener(this));

		tabCommunity.setOnClickListener(new MainCommunityTabListener(this));
		// tongyongText, userImage and favoriteImage are found in initTitleViews, so initTabs must
		// run after it or these calls hit null.
		tongyongText.setOnClickListener(new MainGeneralTabListener(this));
		userImage.setOnClickListener(new MainShareListener(this));
		favoriteImage.setOnClickListener(new OpenFavoritesListener(this));

	}
	
	private void registerNetworkReceiver() {
		// The null check keeps a second call from registering another receiver; onDestroy resets
		// the field to null after unregistering.
		if (connectivityReceiver == null) {
			connectivityReceiver = new NetworkChangeReceiver(this);
			IntentFilter cfilter = new IntentFilter();
			cfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(connectivityReceiver, cfilter);
		}

	}

	public void switchFragment(Fragment to,int id) {
		FragmentManager fm =getFragmentManager();
		FragmentTransaction ft =fm.beginTransaction();
		// A fragment not yet added replaces whatever is in the container with the given id.
		if(!to.isAdded()){
			ft.replace(id, to);
			// commitAllowingStateLoss does not throw when the activity state has already been
			// saved, but the change can be lost if the activity is later restored.
			ft.commitAllowingStateLoss();
			return;
		}
		ft.show(to);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		FileLogger.verbose("MainActivity-onCreate()");
		app = ((MyAppLication) getApplication());
		registerNetworkReceiver();
		initTitleViews();
		initTabs();
		initFragments();
		// The home fragment fills R.id.container at start, matching the home tab icon and the
		// title set above.
		switchFragment(recommendFragment,R.id.container);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (connectivityReceiver != null) {
			// Nulling the field after unregistering keeps the receiver from being unregistered
			// twice.
			unregisterReceiver(connectivityReceiver);
			connectivityReceiver=null;
		}
		
	    //没有正在下载的任务时结束进程; a rotation or a system destroy is not the end of the app
		if( isFinishing() && MyAppLication.downloadingStates != null && MyAppLication.downloadingStates.size() == 0){
			FileLogger.info("MainActivity-onDestroy()-MyAppLication.sAllMap.clear()");
			MyAppLication.downloadTasks.clear();			
			// System.exit(0) ends the whole process, not just this activity, so every other
			// component running in it stops too.
			System.exit(0);
		}
		
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Only the ACTION_DOWN event of the back key is handled here; other back-key events
			// fall through to the default handling.
			if(event.getAction()==KeyEvent.ACTION_DOWN&&keyCode==KeyEvent.KEYCODE_BACK){
			// Worked example: a toast shown at 9000 ms and a press at 10000 ms are 1000 ms apart,
			// so the activity finishes. A press at 12000 ms is 3000 ms after the toast, so the
			// toast shows again and the timer restarts.
			if(System.currentTimeMillis()-lastBackPress>2000){
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPress = System.currentTimeMillis();
				return true;
			}
			this.finish();
			return true;
		}
		}
		
		return super.onKeyDown(keyCode, event);
		
	}
	
	public void requestShareData( com.umeng.socialize.a.a_2 media){
		
		shareController.b(this, media, shareListener);
		Toast.makeText(getApplicationContext(), "huoqushuju", Toast.LENGTH_SHORT).show();
		// The listener is replaced only after the call above, so that call still gets the earlier
		// listener and later uses of the field get a WeixinGetInfoListener.
		this.shareListener=new WeixinGetInfoListener(this);
	}

}
