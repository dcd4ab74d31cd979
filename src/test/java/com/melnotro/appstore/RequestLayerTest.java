/*
 * Checks that failed requests reach the ResultListener's onError with a numeric code, never
 * onSuccess: a URL that gives no encrypted reply, an unreachable port, and the offline flag.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melnotro.appstore.msgbean.CheckUpdateResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.request.ResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	/**
	 * Sends a check-update request (action 301) to url, then pumps the main looper through
	 * TestSupport.await until onError has stored a value; onSuccess fails the test at once.
	 */
	private static Object errorOf(String url) {
		AtomicReference<Object> error = new AtomicReference<>();
		RequestExecutor executor = RequestManager.getInstance();
		executor.prepare(url, "{\"action_id\":\"301\",\"version_code\":\"1.0.0\"}", CheckUpdateResBean.class, null);
		executor.execute(new ResultListener() {
			public void onSuccess(Object result) {
				fail("success: " + result);
			}

			public void onError(Object result) {
				error.set(result);
			}
		});
		TestSupport.await(() -> error.get() != null);
		return error.get();
	}

	@Test
	public void failedRequestsReachTheListenerAsErrors() {
		// A file path on StubServer and port 1 both give no decodable reply, and each is expected
		// as code 4.
		assertEquals(4, errorOf(stubserver.StubServer.baseUrl() + "/files/icon/1001.png"));
		assertEquals(4, errorOf("http://localhost:1/appstore"));
		// startServer turns this flag back on before the next test.
		MyAppLication.isWifiConnected = false;
		assertEquals(2, errorOf(stubserver.StubServer.baseUrl()));
	}
}
