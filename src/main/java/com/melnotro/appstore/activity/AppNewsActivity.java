/*
 * Hosts news fragments in one container. onCreate creates one MyNewsFragment and one
 * MyAppNewsOtherFragment, shows the first, and hands each to a button listener along with this
 * activity. Repeated taps therefore reuse the same two instances.
 */
package com.melnotro.appstore.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.MyAppNewsOtherFragment;
import com.melnotro.appstore.fragment.MyNewsFragment;

public class AppNewsActivity extends BaseActivity{

	ImageView newsOtherButton;
	ImageView newsQuanyuanButton;
	TextView louzhuView;
	private RelativeLayout container;
	
	/**
	 * A fragment that is not yet added replaces whatever sits in contentId. The change is
	 * committed with commitAllowingStateLoss, which does not throw after state has been saved but
	 * may lose the change on restore. An already-added fragment takes the show branch instead.
	 */
	public void switchFragment(Fragment targetFragment, int contentId) {
		FragmentTransaction tran = getFragmentManager().beginTransaction() ;
		if (!targetFragment.isAdded()) {
			tran.replace(contentId, targetFragment) ;
			tran.commitAllowingStateLoss();
		}else {
			tran.show(targetFragment) ;
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appnews);
		newsOtherButton = (ImageView) findViewById(R.id.img_news_other);
		newsQuanyuanButton = (ImageView) findViewById(R.id.img_news_quanyuan);
		louzhuView = (TextView) findViewById(R.id.tv_louzhu);
		container = (RelativeLayout) findViewById(R.id.activity_appnews_container);
		
		MyNewsFragment newsFragment = new MyNewsFragment() ;
		MyAppNewsOtherFragment appNewsOtherFragment = new MyAppNewsOtherFragment() ;
		switchFragment(newsFragment, R.id.activity_appnews_container);
		newsOtherButton.setOnClickListener(new AppNewsFilterAllListener(this, appNewsOtherFragment));
		newsQuanyuanButton.setOnClickListener(new AppNewsFilterOwnerListener(this, newsFragment));
		
		
	}
}
