/*
 * Shows the user's posts screen with two tab buttons and a points icon. onCreate looks up the
 * views and puts a TieziFabiaoFragment into R.id.mytiezi_container. It gives each of the three
 * controls its own listener class holding this activity. Package-private fields such as titleText,
 * the two focus images, bottomLayout and myTieziFragment are reachable from those classes in the
 * same package.
 */
package com.melnotro.appstore.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.TieziFabiaoFragment;

public class MyTieZiActivity extends BaseActivity {
	TieziFabiaoFragment myTieziFragment;
	TextView titleText;
	private RelativeLayout container;
	private Button publishButton;
	private Button replyButton;
	private ImageView jifenImage;
	ImageView focus2Image;
	ImageView focus1Image;
	LinearLayout bottomLayout;

	public void switchFragment(Fragment to, int id) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// A fragment not yet added replaces the container's content and is committed even if the
		// state was already saved.
		if (!to.isAdded()) {
			ft.replace(id, to);
			ft.commitAllowingStateLoss();
			return;
		}
		ft.show(to);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytiezi);
		titleText = (TextView) findViewById(R.id.tv_mytiezi_title);
		container = (RelativeLayout) findViewById(R.id.mytiezi_container);
		publishButton = (Button) findViewById(R.id.btn_mytiezi_fabiao);
		replyButton = (Button) findViewById(R.id.btn_mytiezi_huifu);
		jifenImage = (ImageView) findViewById(R.id.img_title_jifen);
		focus2Image = (ImageView) findViewById(R.id.img_focues_2);
		focus1Image = (ImageView) findViewById(R.id.img_focues_1);
		
		bottomLayout = (LinearLayout) findViewById(R.id.layout_btn_mytiezi);
		myTieziFragment = new TieziFabiaoFragment();

		// The first fragment is placed before the buttons get listeners, so the screen opens with
		// it already shown.
		switchFragment(myTieziFragment, R.id.mytiezi_container);
		publishButton.setOnClickListener(new ShowFirstTieziTabListener(this));
		replyButton.setOnClickListener(new ShowSecondTieziTabListener(this));

		jifenImage.setOnClickListener(new ShowJifenTabListener(this));
	}

}
