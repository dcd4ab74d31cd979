/*
 * Callback that receives the parsed response on success, or the numeric status on error.
 */
package com.melnotro.appstore.request;

/**向调用者返回结果类*/
public interface ResultListener {

	void onSuccess(Object result);

	void onError(Object result);
}
