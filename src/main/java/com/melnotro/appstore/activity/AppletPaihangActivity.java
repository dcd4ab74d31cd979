/*
 * Ranking page with day, month, year and total tabs above one container. initViews creates a
 * single AppletPaihangFragment, and showFragment places it with the period key as its "paihangkey"
 * argument. onCreate opens the day tab with its focus marker visible. Tab buttons and title bar
 * icons pass clicks to listener classes that hold this activity.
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
import com.melnotro.appstore.fragment.AppletPaihangFragment;

public class AppletPaihangActivity extends BaseActivity {

	private ImageView backImage;
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView rightTitleView;
	private ImageView searchImage;
	private Context context;

	// paihang tabs: day, month, year, total
	private Button dayButton;
	private Button monthButton;
	private Button yearButton;
	private Button totalButton;

	// focus images
	ImageView focusImage1;
	ImageView focusImage2;
	ImageView focusImage3;
	ImageView focusImage4;

	AppletPaihangFragment rankFragment;

	/**
	 * Must run before onCreate touches focusImage1 or rankFragment.
	 */
	private void initViews() {

		rankFragment = new AppletPaihangFragment();

		dayButton = (Button) findViewById(R.id.btn_day_paihang);
		monthButton = (Button) findViewById(R.id.btn_month_paihang);
		yearButton = (Button) findViewById(R.id.btn_year_paihang);
		totalButton = (Button) findViewById(R.id.btn_total_paihang);

		focusImage1 = (ImageView) findViewById(R.id.img_focues_1);
		focusImage2 = (ImageView) findViewById(R.id.img_focues_2);
		focusImage3 = (ImageView) findViewById(R.id.img_focues_3);
		focusImage4 = (ImageView) findViewById(R.id.img_focues_4);

		dayButton.setOnClickListener(new PaihangDayClickListener(this));
		monthButton.setOnClickListener(new PaihangMonthClickListener(this));
		yearButton.setOnClickListener(new PaihangYearClickListener(this));
		totalButton.setOnClickListener(new PaihangTotalTabListener(this));
	}

	/**
	 * setArguments throws on a fragment that is already attached, so the key is applied only when
	 * the fragment is first placed. For an added fragment, a show is requested on a fresh
	 * transaction and its key stays as it was.
	 */
	final void showFragment(Fragment fragment, int container, String paihangkey) {

		android.app.FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();

		if (!fragment.isAdded()) {

			Bundle bundle = new Bundle();
			bundle.putString("paihangkey", paihangkey);

			fragment.setArguments(bundle);
			transaction.replace(container, fragment);
			// commitAllowingStateLoss lets the commit proceed after the activity state has been
			// saved, where commit would throw.
			transaction.commitAllowingStateLoss();

		} else {

			transaction.show(fragment);
		}
	}

	private void initTitleBar() {
		backImage = (ImageView) findViewById(R.id.img_title_back);
		backLayout = (LinearLayout) findViewById(R.id.lin_img_title_back);

		backLayout.setVisibility(View.VISIBLE);
		backImage.setVisibility(View.VISIBLE);

		backImage.setOnClickListener(new PaihangCloseListener(this));
		backLayout.setOnClickListener(new PaihangExitListener(this));

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.str_paihang);

		rightTitleView = (TextView) findViewById(R.id.tv_title_rightbtn);
		// The right button and the search icon are hidden but still get listeners.
		rightTitleView.setVisibility(View.GONE);

		rightTitleView.setOnClickListener(new PaihangNoopListener(this));

		searchImage = (ImageView) findViewById(R.id.img_search);
		searchImage.setVisibility(View.GONE);

		searchImage.setOnClickListener(new PaihangSearchIconListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_appletpaihang);

		context = this;

		initTitleBar();

		initViews();

		// The day tab starts selected: its focus marker is shown and the fragment receives the key
		// "day".
		focusImage1.setVisibility(View.VISIBLE);

		showFragment(rankFragment, R.id.paihang_container, "day");
	}
}
