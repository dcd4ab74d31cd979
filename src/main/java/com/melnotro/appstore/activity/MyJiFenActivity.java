/*
 * Shows the points screen. onCreate sets the title, hides the send button, shows the rules text
 * and puts a MyJifenFragment into R.id.my_jifen_content. A MyGuizeFragment is created up front,
 * and the rules text sends its clicks to a ShowMyJifenListener holding this activity.
 */
package com.melnotro.appstore.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.MyGuizeFragment;
import com.melnotro.appstore.fragment.MyJifenFragment;

public class MyJiFenActivity extends BaseActivity {

	MyGuizeFragment ruleFragment;
	private TextView titleText;
	private MyJifenFragment jifenFragment;
	private TextView ruleText;
	private Button sendButton;

	/**
	 * A fragment not yet added replaces whatever is in the container with the given id, and the
	 * commit does not throw if the state was already saved.
	 */
	public void switchFragment(Fragment to, int id) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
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
		this.setContentView(R.layout.fragment_myjifen);
		appContext = this;
		ruleFragment = new MyGuizeFragment();
		ruleText = (TextView) findViewById(R.id.tv_title_guize);
		sendButton = (Button) findViewById(R.id.btn_title_fasong);
		titleText = (TextView) findViewById(R.id.tv_mytiezi_title);
		titleText.setText("积分");
		sendButton.setVisibility(View.GONE);
		ruleText.setVisibility(View.VISIBLE);
		ruleText.setOnClickListener(new ShowMyJifenListener(this));
		jifenFragment = new MyJifenFragment();
		switchFragment(jifenFragment, R.id.my_jifen_content);

	}

}
