package com.melnotro.appstore.request;

public interface RequestExecutor {

	void prepare(String method_name, String method_url, Class<?> className, Class<?> result);

	
	void execute(ResultListener listener);
}
