/*
 * Comment dialog in which the user taps one of five star images to rate and types text. The submit
 * button's PinglunSubmitClickListener checks the input and calls submitComment, which sends the
 * comment as JSON through RequestManager's executor. PinglunCallback handles the reply. The helper
 * classes read and write content, starLevel, commentEdit, listener and context directly, which is
 * why those fields are package-private. appId goes into the request as given, so it is null unless
 * setAppId ran first.
 */
package com.melnotro.appstore.diyview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.msgbean.DetailResBean;
import com.melnotro.appstore.msgbean.PinglunReqBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class PinglunDialog extends Dialog implements View.OnClickListener {

	private Button submitButton;

	EditText commentEdit;

	/**
	 * Filled by PinglunSubmitClickListener just before it calls submitComment, which needs it
	 * non-null.
	 */
	String content;
	
	/**
	 * "0" means no star chosen yet and blocks submission; onClick sets "1" to "5", and that string
	 * is sent to the server unchanged.
	 */
	String starLevel = "0";

	private String appId;

	PinglunSuccessListener listener;

	Context context;
	
	private ImageView starImage1, starImage2, starImage3, starImage4, starImage5;

	public PinglunDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initViews();
	}

	/**
	 * 初始化对话框
	 */
	private void initViews() {
		setContentView(R.layout.view_mypinglun_dialog);
		submitButton = (Button) findViewById(R.id.btn_submit_pinglun);
		commentEdit = (EditText) findViewById(R.id.edt_pinglun);
		submitButton.setOnClickListener(new PinglunSubmitClickListener(this));
		
		starImage1 = (ImageView) super.findViewById(R.id.img_pl_star1);
		starImage2 = (ImageView) super.findViewById(R.id.img_pl_star2);
		starImage3 = (ImageView) super.findViewById(R.id.img_pl_star3);
		starImage4 = (ImageView) super.findViewById(R.id.img_pl_star4);
		starImage5 = (ImageView) super.findViewById(R.id.img_pl_star5);
		starImage1.setOnClickListener(this);
		starImage2.setOnClickListener(this);
		starImage3.setOnClickListener(this);
		starImage4.setOnClickListener(this);
		starImage5.setOnClickListener(this);
	}

	/**
	 * 设置星级
	 */
	private void setStarImages(String num, ImageView images1,
			ImageView images2, ImageView images3, ImageView images4,
			ImageView images5) {
		// For level n the first n images get star_big_off and the rest star_big, e.g. "3" gives
		// off, off, off, star_big, star_big; any other string, including "0", changes nothing.
		if ("1".equals(num)) {
			images1.setImageResource(R.drawable.star_big_off);
			images2.setImageResource(R.drawable.star_big);
			images3.setImageResource(R.drawable.star_big);
			images4.setImageResource(R.drawable.star_big);
			images5.setImageResource(R.drawable.star_big);
		} else if ("2".equals(num)) {
			images1.setImageResource(R.drawable.star_big_off);
			images2.setImageResource(R.drawable.star_big_off);
			images3.setImageResource(R.drawable.star_big);
			images4.setImageResource(R.drawable.star_big);
			images5.setImageResource(R.drawable.star_big);
		} else if ("3".equals(num)) {
			images1.setImageResource(R.drawable.star_big_off);
			images2.setImageResource(R.drawable.star_big_off);
			images3.setImageResource(R.drawable.star_big_off);
			images4.setImageResource(R.drawable.star_big);
			images5.setImageResource(R.drawable.star_big);
		} else if ("4".equals(num)) {
			images1.setImageResource(R.drawable.star_big_off);
			images2.setImageResource(R.drawable.star_big_off);
			images3.setImageResource(R.drawable.star_big_off);
			images4.setImageResource(R.drawable.star_big_off);
			images5.setImageResource(R.drawable.star_big);
		} else if ("5".equals(num)) {
			images1.setImageResource(R.drawable.star_big_off);
			images2.setImageResource(R.drawable.star_big_off);
			images3.setImageResource(R.drawable.star_big_off);
			images4.setImageResource(R.drawable.star_big_off);
			images5.setImageResource(R.drawable.star_big_off);
		}
	}

	/**
	 * 提交数据
	 */
	final void submitComment() {
		FileLogger.verbose("MyPinglunDialog-doRequestAppletDetail()");
		RequestExecutor requestExcutor = RequestManager.getInstance();
		PinglunReqBean req = new PinglunReqBean();
		req.setImei(MyAppLication.imei);
		req.setAction_id("317");
		req.setApp_id(appId);
		req.setStar_level(starLevel);
		req.setMobile_model(MyAppLication.phoneModel);
		// The content is sent as UTF-8 bytes, so Gson writes it as a JSON array of numbers, e.g.
		// "ok" becomes [111,107].
		req.setContent(content.getBytes(StandardCharsets.UTF_8));
		String cmdJson = new Gson().toJson(req);

		requestExcutor.prepare(ApiConstants.PINGLUN_URL, cmdJson,
				DetailResBean.class, null);
		// PinglunCallback keeps this dialog so the reply can dismiss it and show toasts with its
		// context.
		requestExcutor.execute(new PinglunCallback(this));
	}

	/**
	 * 评论成功后回调
	 */
	public void setListener(PinglunSuccessListener listener) {
		// Optional: PinglunCallback checks for null, so without a listener a successful submit
		// only closes the dialog.
		this.listener = listener;
	}

	public void setAppId(String appId) {
		FileLogger.verbose("MyPinglunDialog-readyPinlunInfo()");
		this.appId = appId;
	}

	@Override
	public void onClick(View v) {
		// Each star sets starLevel and redraws all five images, so a later tap replaces the
		// earlier rating; clicks from other views fall through to default.
		switch (v.getId()) {
		case R.id.img_pl_star1:
			starLevel = "1";
			setStarImages("1", starImage1, starImage2, starImage3, starImage4,
					starImage5);
			break;
		case R.id.img_pl_star2:
			starLevel = "2";
			setStarImages("2", starImage1, starImage2, starImage3, starImage4,
					starImage5);
			break;
		case R.id.img_pl_star3:
			starLevel = "3";
			setStarImages("3", starImage1, starImage2, starImage3, starImage4,
					starImage5);
			break;
		case R.id.img_pl_star4:
			starLevel = "4";
			setStarImages("4", starImage1, starImage2, starImage3, starImage4,
					starImage5);
			break;
		case R.id.img_pl_star5:
			starLevel = "5";
			setStarImages("5", starImage1, starImage2, starImage3, starImage4,
					starImage5);
			break;
		default:
			break;
		}
	}
}
