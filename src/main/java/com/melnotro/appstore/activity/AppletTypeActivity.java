/*
 * Category page with pay, tool and knowledge tabs above one container. initViews creates a single
 * AppletTypeFragment, and showFragment places it with the tab key as its "typekey" argument.
 * onCreate starts on the pay tab and colors the three focus markers to show that choice. Tab
 * buttons and title bar icons pass clicks to listener classes that hold this activity.
 */
package com.melnotro.appstore.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.AppletTypeFragment;

public class AppletTypeActivity extends BaseActivity {

	private ImageView backImage;
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView rightTitleView;
	private ImageView searchImage;
	private Context context;

	// Tabs of type page
	private Button payButton;
	private Button toolButton;
	private Button knowledgeButton;

	// Focus images
	ImageView focusImage1;
	ImageView focusImage2;
	ImageView focusImage3;

	// Type Fragment
	AppletTypeFragment typeFragment;

	/**
	 * Creates the one fragment and wires the three tabs. It must run before onCreate colors the
	 * focus images.
	 */
	private void initViews() {

		typeFragment = new AppletTypeFragment();

		payButton = (Button) findViewById(R.id.btn_pay);
		toolButton = (Button) findViewById(R.id.btn_tool);
		knowledgeButton = (Button) findViewById(R.id.btn_knowledage);

		focusImage1 = (ImageView) findViewById(R.id.img_focues_1);
		focusImage2 = (ImageView) findViewById(R.id.img_focues_2);
		focusImage3 = (ImageView) findViewById(R.id.img_focues_3);

		payButton.setOnClickListener(new TypePayTabListener(this));
		toolButton.setOnClickListener(new TypeToolTabListener(this));
		knowledgeButton.setOnClickListener(new TypeKnowledgeTabListener(this));
	}

	/**
	 * setArguments throws on an attached fragment, so typekey is set only on first placement. For
	 * an added fragment, a show is requested on a fresh transaction and its key stays unchanged.
	 */
	final void showFragment(Fragment fragment, int container, String typekey) {

		android.app.FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();

		if (!fragment.isAdded()) {

			Bundle bundle = new Bundle();
			bundle.putString("typekey", typekey);

			fragment.setArguments(bundle);
			transaction.replace(container, fragment);
			// commitAllowingStateLoss avoids the exception commit throws after the activity state
			// has been saved.
			transaction.commitAllowingStateLoss();

		} else {

			transaction.show(fragment);
		}
	}

	private void initTitleBar() {
		backImage = (ImageView) findViewById(R.id.img_title_back);
		backLayout = (LinearLayout) findViewById(R.id.lin_img_title_back);

		backImage.setVisibility(View.VISIBLE);
		backLayout.setVisibility(View.VISIBLE);

		backLayout.setOnClickListener(new TypeBackListener(this));
		backImage.setOnClickListener(new TypeCloseListener(this));

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.str_type);

		rightTitleView = (TextView) findViewById(R.id.tv_title_rightbtn);
		rightTitleView.setVisibility(View.GONE);

		rightTitleView.setOnClickListener(new TypeNoopListener(this));

		searchImage = (ImageView) findViewById(R.id.img_search);
		searchImage.setVisibility(View.GONE);

		searchImage.setOnClickListener(new TypeSearchIconListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_applettype);

		context = this;

		initTitleBar();

		initViews();

		// The colors are ARGB ints: the pay marker is translucent red with alpha 0xa0, and the
		// other two are translucent black with alpha 0xa4, which marks pay as selected.
		focusImage1.setBackgroundColor(0xa0ff0000);
		focusImage2.setBackgroundColor(0xa4000000);
		focusImage3.setBackgroundColor(0xa4000000);

		// The first placement gives the fragment the key "pay", matching the highlighted marker.
		showFragment(typeFragment, R.id.type_container, "pay");
	}
}
