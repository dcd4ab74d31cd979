/*
 * Robolectric tests for downloading and installing apps from the more list and the detail screen,
 * against the stub server. setUp clears the static download maps, mounts external storage and
 * empties the download folder. It then builds the more list through a controller kept in list, so
 * tests can pause and resume it to rebind rows. A finished download shows up as an install intent
 * started by the app; assertInstalls checks that intent and that the saved file matches the bytes
 * the server serves. Two DownloadThread classes are also run directly, to check that interrupting
 * them mid-transfer throws nothing.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.activity.AppletMoreActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/**
	 * File name of the first row's APK as served and as saved; assertInstalls uses it by default.
	 */
	private static final String APK = "com.example.nfcwallet-2.1.0.apk";
	private ActivityController<AppletMoreActivity> list;
	private File apk;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		MyAppLication.netStatus = 1;
		MyAppLication.onlyWifiDownload = true;
		MyAppLication.downloadTasks.clear();
		MyAppLication.downloadingStates.clear();
		MyAppLication.downloadRequests.clear();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		apk = new File(Environment.getExternalStorageDirectory(), "NfcAppStore/DownloadApk/" + APK);
		// Deleting earlier files makes each test download afresh instead of finding a finished
		// APK; listFiles returns null while the folder does not exist.
		File[] old = apk.getParentFile().listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		Intent more = new Intent(RuntimeEnvironment.getApplication(), AppletMoreActivity.class).putExtra("morekey", "305");
		list = Robolectric.buildActivity(AppletMoreActivity.class, more).setup();
	}

	/** The first row (1001), as the list shows it now. */
	private View row() {
		ListView rows = list.get().findViewById(R.id.lv_more_app);
		// The row is looked up again on each call, because after a pause and resume the list may
		// rebind new views.
		TestSupport.await(() -> rows.getChildCount() > 0);
		return rows.getChildAt(0);
	}

	private Intent awaitStarted() {
		Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so two calls in a row yield two
		// different starts; the array lets the lambda hand back the intent it found.
		TestSupport.await(() -> (started[0] = shadowOf(list.get()).getNextStartedActivity()) != null);
		return started[0];
	}

	private void assertInstalls(Intent intent) throws Exception {
		assertInstalls(intent, APK);
	}

	private void assertInstalls(Intent intent, String name) throws Exception {
		File file = new File(apk.getParentFile(), name);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		// The install intent points at the file saved in the download folder under the served
		// name.
		assertEquals(file.getPath(), intent.getData().getPath());
		// Fetches the same file from the stub server so it can be compared byte for byte with what
		// was saved.
		byte[] served = new URL(stubserver.StubServer.baseUrl() + "/files/apk/" + name).openStream().readAllBytes();
		assertArrayEquals(served, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void rowDownloadsShowsProgressInstallsThenOffersInstall() throws Exception {
		View row = row();
		Button opr = row.findViewById(R.id.btn_opr);
		assertEquals("下载", opr.getText().toString());
		opr.performClick();
		// Starting a download shows the pause button at once, before any bytes arrive.
		assertEquals(View.VISIBLE, row.findViewById(R.id.btn_pause).getVisibility());
		assertInstalls(awaitStarted());
		ProgressBar bar = row.findViewById(R.id.progressbar);
		// Max and progress both equal the file size, 320 × 1024 = 327680 bytes, so the bar ends
		// full.
		assertEquals(320 * 1024, bar.getMax());
		assertEquals(320 * 1024, bar.getProgress());
		assertEquals("0.32M/0.32M", ((TextView) row.findViewById(R.id.tv_download_persent)).getText().toString());

		// Pausing and resuming makes the list rebind, and the finished file is then offered for
		// install.
		list.pause().resume();
		TestSupport.settle(100);
		Button again = row().findViewById(R.id.btn_opr);
		assertEquals("安装", again.getText().toString());
		again.performClick();
		assertInstalls(shadowOf(list.get()).getNextStartedActivity());
		// Once the install is offered, no row is left in the downloading map.
		assertTrue(MyAppLication.downloadingStates.isEmpty());
	}

	@Test
	public void twoRowsDownloadingAtOnceEachInstallTheirOwnFile() throws Exception {
		View first = row();
		View second = ((ListView) list.get().findViewById(R.id.lv_more_app)).getChildAt(1);
		first.findViewById(R.id.btn_opr).performClick();
		second.findViewById(R.id.btn_opr).performClick();
		Thread.sleep(500); // both 319 replies are queued before either is handled
		Intent one = awaitStarted();
		Intent two = awaitStarted();
		// Which download finishes first is not fixed, so the intents are matched to files by how
		// their paths end.
		boolean firstDone = one.getData().getPath().endsWith(APK);
		assertInstalls(firstDone ? one : two, APK);
		assertInstalls(firstDone ? two : one, "com.example.nfcreader-1.6.0.apk");
	}

	@Test
	public void pauseStopsTheDownload() throws Exception {
		View row = row();
		row.findViewById(R.id.btn_opr).performClick();
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Steps the main looper by hand, sleeping while it is idle, until a request for 1001 is
		// registered or 15 seconds pass; this stops before the download can finish.
		for (long end = System.currentTimeMillis() + 15000; !MyAppLication.downloadRequests.containsKey("1001")
				&& System.currentTimeMillis() < end;) {
			if (main.isIdle()) {
				Thread.sleep(10);
			} else {
				main.runOneTask();
			}
		}
		// the row view of this downloading app, reused for an app that is not downloading
		ListView rows = list.get().findViewById(R.id.lv_more_app);
		// Binds row 1 into the view just made for row 0, as a scrolling list reuses views, so the
		// downloading state must not carry over.
		View reused = rows.getAdapter().getView(1, rows.getAdapter().getView(0, null, rows), rows);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.btn_opr).getVisibility());
		assertEquals(View.INVISIBLE, reused.findViewById(R.id.btn_pause).getVisibility());

		row.findViewById(R.id.btn_pause).performClick();
		TestSupport.settle(1000);
		// After a pause, no install starts within a second, and the row goes back to its start
		// button.
		assertNull(shadowOf(list.get()).getNextStartedActivity());
		assertEquals(View.VISIBLE, row.findViewById(R.id.btn_opr).getVisibility());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.btn_pause).getVisibility());
	}

	@Test
	public void detailButtonDownloadsAndInstalls() throws Exception {
		// Uses the same detail route as DetailTest, for the same first app.
		AppletDetailActivity detail = DetailTest.openDetail();
		detail.findViewById(R.id.btn_opr).performClick();
		assertInstalls(awaitStarted());
		assertEquals("0.32M/0.32M", ((TextView) detail.findViewById(R.id.tv_download_persent)).getText().toString());
	}

	@Test
	public void mobileDataAsksFirstWifiStartsAtOnceAndNoNetworkIsRefused() throws Exception {
		View opr = row().findViewById(R.id.btn_opr);
		// With status 2 the click asks before downloading.
		MyAppLication.netStatus = 2;
		opr.performClick();
		AlertDialog mobile = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你正在使用移动数据下载，确定需要下载吗？", shadowOf(mobile).getMessage().toString());
		assertEquals("确定", mobile.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Cancelling closes the dialog and starts nothing.
		mobile.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.settle(50);
		assertTrue(!mobile.isShowing() && MyAppLication.downloadingStates.isEmpty());

		MyAppLication.onlyWifiDownload = false;
		opr.performClick();
		AlertDialog any = ShadowAlertDialog.getLatestAlertDialog();
		// A new dialog appears even with onlyWifiDownload off, so with either setting mobile data
		// asks first.
		assertTrue(any != mobile && any.isShowing());
		assertEquals("你正在使用移动数据下载，确定需要下载吗？", shadowOf(any).getMessage().toString());
		assertEquals("取消", any.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		any.dismiss();

		MyAppLication.netStatus = 0;
		// With status 0 the click only shows a toast; no dialog opens and nothing is queued.
		opr.performClick();
		TestSupport.settle(100);
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals(any, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(MyAppLication.downloadingStates.isEmpty());

		MyAppLication.netStatus = 1;
		// With status 1 the download starts with no prompt.
		opr.performClick();
		assertEquals(any, ShadowAlertDialog.getLatestAlertDialog());
		assertInstalls(awaitStarted());
	}

	@Test
	public void failedOrRefusedDownloadEndsTheRowsDownload() throws Exception {
		View row = row();
		File folder = apk.getParentFile();
		folder.delete();
		folder.getParentFile().mkdirs();
		// An empty file in place of the download folder makes saving fail, so the row's download
		// must end and hide its progress views.
		Files.write(folder.toPath(), new byte[0]); // a file where the download folder goes
		row.findViewById(R.id.btn_opr).performClick();
		TestSupport.await(() -> MyAppLication.downloadingStates.isEmpty());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.progressbar).getVisibility());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_download_persent).getVisibility());
		folder.delete();

		// Makes the stub's next 319 reply fail with the given message, which the app then shows as
		// a toast.
		stubserver.StubServer.failNext("319", "应用已下架");
		row.findViewById(R.id.btn_opr).performClick();
		TestSupport.await(() -> "应用已下架".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void interruptedDownloadThreadsEndWithoutCrashing() throws Exception {
		byte[] body = new byte[16384];
		CountDownLatch release = new CountDownLatch(1);
		// Port 0 takes any free port; the cached pool lets both threads' requests be served at
		// once while each handler blocks.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", ex -> {
			ex.sendResponseHeaders(200, body.length);
			// Sends the first 4096 of 16384 bytes and holds back the rest until release is counted
			// down, so each thread is mid-read when it is interrupted.
			ex.getResponseBody().write(body, 0, 4096);
			ex.getResponseBody().flush();
			try {
				release.await();
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			ex.getResponseBody().write(body, 4096, body.length - 4096);
			ex.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
		boolean[] progressed = new boolean[2];
		Thread[] threads = {
				new com.melnotro.appstore.download.DownloadThread(RuntimeEnvironment.getApplication(), url,
						new Handler(Looper.getMainLooper(), m -> progressed[0] |= m.what == 1)),
				new com.melnotro.appstore.download2.DownloadThread(RuntimeEnvironment.getApplication(), url, m -> progressed[1] |= m.what == 1)};
		Throwable[] crash = new Throwable[1];
		for (Thread t : threads) {
			// An exception escaping a thread is recorded here instead of ending the run, and is
			// checked at the end.
			t.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
			t.start();
		}
		// Interrupting only after both threads have read some bytes puts the interrupt inside the
		// transfer.
		TestSupport.await(() -> progressed[0] && progressed[1]);
		for (Thread t : threads) {
			t.interrupt();
		}
		// Releasing the server lets the blocked writes finish so the threads can end; join waits
		// up to 10 s for each.
		release.countDown();
		for (Thread t : threads) {
			t.join(10000);
		}
		server.stop(0);
		assertNull(crash[0]);
	}

	@Test
	public void installedAppOffersUpgradeOrOpens() {
		// An installed 2.0.9 is older than the 2.1.0 in the served file name, so the row offers an
		// upgrade and the click asks for confirmation.
		TestSupport.install("com.example.nfcwallet", "2.0.9");
		list.pause().resume();
		TestSupport.settle(100);
		Button opr = row().findViewById(R.id.btn_opr);
		assertEquals("升级", opr.getText().toString());
		opr.performClick();
		assertEquals("检测到该服务客户端需要升级，是否更新该服务客户端？",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// With the same version installed, the row offers to open the app instead.
		TestSupport.install("com.example.nfcwallet", "2.1.0");
		list.pause().resume();
		TestSupport.settle(100);
		assertEquals("打开", ((Button) row().findViewById(R.id.btn_opr)).getText().toString());
	}
}
