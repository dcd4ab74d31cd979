/*
 * A single shared executor: prepare builds a RequestTask from the request details, and execute
 * hands that task to a pool of three threads with the listener attached.
 */
package com.melnotro.appstore.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RequestManager implements RequestExecutor {

	/**
	 * Created eagerly, so every caller shares one pending-request slot, and a second prepare
	 * before execute replaces the first.
	 */
	private static RequestExecutor instance = new RequestManager();
	private ExecutorService executor = null;
	private RequestTask request = null;
	private Future<?> future = null;

	private RequestManager() {
		if (executor == null) {
			//同时只允许在执行最多3个异步任务
			executor = Executors.newFixedThreadPool(3);
		}
	}

	public static RequestExecutor getInstance() {
		return instance;
	}

	@Override
	public void execute(ResultListener listener) {

		if (future != null) {
			future = null;
		}
		if (null == listener) {
			throw new RuntimeException("the listener not be null");
		}
		// request stays null until prepare runs, so calling execute first fails here.
		request.setListener(listener);
		future = executor.submit(request);
	}

	@Override
	public void prepare(String url, String body, Class<?> resultClass, Class<?> paramClass) {
		if (request != null) {
			request = null;
		}
		request = new RequestTask( body,  resultClass,  paramClass, url);
	}
}
