/*
 * Share popup that inflates popuppindow_window and spans the full width. It wires the cancel
 * button to dismiss and the weixin button to the caller's listener. Touches released above
 * pop_layout also dismiss it, through PopupOutsideTouchListener.
 */
package com.melnotro.appstore.diyview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melnotro.appstore.R;

/**
 * 分享到微信界面
 */
public class SharePopupWindow extends PopupWindow {
	
	/**
	 * Package-private so PopupOutsideTouchListener can find pop_layout inside it.
	 */
	View popupView;

	private ImageButton weixinButton;
	
	private LinearLayout popLayout;
	
	private Button cancelButton;

	public SharePopupWindow(Activity context, View.OnClickListener onClickListener) {
		super(context);
		// 得到布局加载器
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 用得到的加载器获取到视图
		popupView = inflater.inflate(R.layout.popuppindow_window, null);
		weixinButton = (ImageButton) popupView.findViewById(R.id.imgbtn_weixin);
		popLayout = (LinearLayout) popupView.findViewById(R.id.pop_layout);
		popLayout.setBackgroundColor(Color.TRANSPARENT);
		// 得到视图中的每一个button
		cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);
		// 给每一个按钮添加监听事件
		cancelButton.setOnClickListener(new PopupCancelClickListener(this));
		// The popup does not dismiss itself on this click; whatever happens is up to the caller's
		// listener.
		weixinButton.setOnClickListener(onClickListener);

		// 设置视图布局
		this.setContentView(popupView);
		// 设置窗口弹出的宽度和高度
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置窗口可以获取焦点
		this.setFocusable(true);

		// 0xb0000000 is ARGB black with alpha 0xb0 (176 of 255), a translucent dark backdrop
		// behind the panel.
		ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(colorDrawable);// 点击back键消失

		// 设置弹出窗口外区域点击监听
		popupView.setOnTouchListener(new PopupOutsideTouchListener(this));

	}

}
