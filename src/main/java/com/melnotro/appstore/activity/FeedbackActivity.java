/*
 * Shows a feedback form whose title bar holds only a back button, and sends the feedback to the
 * server. Clicks on the submit button go to a FeedbackSubmitListener holding this activity.
 * submitFeedback puts three things into a FeedBackReqBean: the device IMEI and phone model from
 * MyAppLication, and the bytes in feedbackContent. It turns the bean into JSON with Gson and hands
 * it to the shared RequestExecutor, whose reply goes to FeedbackResponseCallback.
 */
package com.melnotro.appstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.msgbean.BaseBeanRes;
import com.melnotro.appstore.msgbean.FeedBackReqBean;
import com.google.gson.Gson;

public class FeedbackActivity extends BaseActivity {
	private ImageView backImage;
	private TextView titleText;
	private TextView rightButton;
	private ImageView searchImage;	
	EditText feedbackEdit;
	private Button submitButton;
    String pendingText;
    Context context;
    /**
     * Sent unchanged as the request content by submitFeedback; no code in this class assigns it,
     * so it has to be filled before that call.
     */
    byte[] feedbackContent;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		FileLogger.verbose("FeedbackActivity-onCreate()");
		context = this;
		initTitleBar();
		initViews();
	}	
	
	private void initViews() {
		feedbackEdit = (EditText) findViewById(R.id.edt_feedback);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
	}
	

	// 反馈
	final void submitFeedback() {
		FileLogger.verbose("FeedbackActivity-doFeedBack()");
		
		// The progress indicator is shown before the request goes out, and nothing in this method
		// hides it again.
		showProgress("");
		
		RequestExecutor executor = RequestManager.getInstance();
		FeedBackReqBean reqBean = new FeedBackReqBean();
		reqBean.setImei(MyAppLication.imei);
		// This request and the search request both go to ApiConstants.apiUrl; the action id string
		// is what tells them apart.
		reqBean.setAction_id("315");
		reqBean.setMobile_model(MyAppLication.phoneModel);
		reqBean.setContent(feedbackContent);
		Gson gson = new Gson();
		// Gson writes a byte array as a JSON array of numbers, so the bytes 104 and 105 appear as
		// [104,105].
		String json = gson.toJson(reqBean);
		
		Log.v("NFC11",json);

		// prepare fixes the URL, body and reply type, and must come before execute, which starts
		// the call.
		executor.prepare(ApiConstants.apiUrl, json, BaseBeanRes.class, null);
		executor.execute(new FeedbackResponseCallback(this));

	}
	

	private void initTitleBar() {
		backImage = (ImageView) findViewById(R.id.img_title_back);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(new FeedbackCloseListener(this));
		
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("反馈");
		
		rightButton = (TextView) findViewById(R.id.tv_title_rightbtn);
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new FeedbackNoopListener(this));
		
		searchImage = (ImageView) findViewById(R.id.img_search);
		searchImage.setVisibility(View.GONE);
		searchImage.setOnClickListener(new FeedbackSearchIconListener(this));
	}
}
