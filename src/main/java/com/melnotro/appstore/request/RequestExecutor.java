/*
 * Two-step contract: prepare stores one request, then execute runs it and reports the outcome to a
 * listener.
 */
package com.melnotro.appstore.request;

public interface RequestExecutor {

	void prepare(String url, String body, Class<?> resultClass, Class<?> paramClass);

	
	void execute(ResultListener listener);
}
