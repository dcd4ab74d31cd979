/*
 * Called by PinglunCallback only when the server's result code is 0.
 */
package com.melnotro.appstore.diyview;

/**
 * 评论成功回调
 */
public interface PinglunSuccessListener {
	public void onSuccess();
}
