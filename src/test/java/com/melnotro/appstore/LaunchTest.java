/*
 * Covers WelcomeActivity, the splash. It writes first-run preferences and checks the client
 * version against the stub server. A newer version opens an update dialog whose confirm downloads
 * the new APK and starts its install. A failed check shows the server's text and closes, and with
 * no network the splash goes on only when home data is saved. assertOpensMain is the shared pass
 * condition: the splash finishes no sooner than one second after setup and its next started
 * activity is MainActivity.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.activity.WelcomeActivity;
import com.melnotro.appstore.cache.DatabaseHelper;
import com.melnotro.appstore.entity.GalleryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	private static WelcomeActivity launch() {
		return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
	}

	private static void assertOpensMain(WelcomeActivity splash) {
		// Timing starts after setup returns, so the one-second bound is a lower limit on the
		// splash's stay from that point.
		long start = SystemClock.uptimeMillis();
		TestSupport.await(splash::isFinishing);
		assertTrue(SystemClock.uptimeMillis() - start >= 1000);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstRunStoresFlagsThenOpensMainWhenNoUpdate() {
		// Set false first so that a true value afterwards can only come from the first run writing
		// its defaults.
		MyAppLication.onlyWifiDownload = false;
		WelcomeActivity splash = launch();
		SharedPreferences prefs = splash.getSharedPreferences("com.melnotro.appstore.NfcAppStore", Context.MODE_PRIVATE);
		assertTrue(prefs.getBoolean("isNotFirstLoginNative", false));
		assertTrue(prefs.getBoolean("isOnlyWifiDownLoadKey", false));
		assertTrue(MyAppLication.onlyWifiDownload);
		assertOpensMain(splash);

		// commit writes synchronously, so the next launch reads false. onlyWifiDownload then
		// follows the stored value instead of being reset, since isNotFirstLoginNative is already
		// set.
		prefs.edit().putBoolean("isOnlyWifiDownLoadKey", false).commit();
		launch();
		assertFalse(MyAppLication.onlyWifiDownload);
		assertFalse(prefs.getBoolean("isOnlyWifiDownLoadKey", true));
	}

	@Test
	public void newerVersionOffersUpdateAndCancelOpensMain() {
		// With "0" as the second argument the dialog keeps its cancel button. The 2.0.0 case below
		// passes "1", and there the negative button is GONE.
		stubserver.StubServer.publishClientVersion("1.2.0", "0", "新版说明");
		WelcomeActivity splash = launch();
		TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更新到最新版本:1.2.0", shadowOf(dialog).getTitle().toString());
		assertEquals("新版说明", shadowOf(dialog).getMessage().toString());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Waits longer than the one-second splash delay to show that the open dialog holds the
		// launch.
		TestSupport.settle(1500);
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).peekNextStartedActivity());

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertOpensMain(splash);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void confirmDownloadsTheNewClientAndStartsItsInstall() throws Exception {
		// External storage is marked mounted before launch because confirming writes the
		// downloaded APK to a file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		stubserver.StubServer.publishClientVersion("2.0.0", "1", "必须更新");
		WelcomeActivity splash = launch();
		TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更新到最新版本:2.0.0", shadowOf(dialog).getTitle().toString());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The install intent comes after the download, so once it exists the progress dialog must
		// be closed and show the 100% message.
		TestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertFalse(progress.isShowing());
		assertEquals("正在下载100%", shadowOf(progress).getMessage().toString());

		Intent install = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("appstore-2.0.0.apk", apk.getName());
		// The saved APK must be byte-identical to what the stub server serves at that path.
		try (InputStream served = new URL(stubserver.StubServer.baseUrl() + "/files/apk/appstore-2.0.0.apk").openStream()) {
			assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
		}
		assertFalse(splash.isFinishing());
	}

	@Test
	public void failedCheckShowsTheServersTextAndCloses() {
		// Only the next response fails, with that code and text. The splash must toast the text
		// and finish without starting anything.
		stubserver.StubServer.failNext("301", "服务器维护中");
		WelcomeActivity splash = launch();
		TestSupport.await(splash::isFinishing);
		assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void offlineOpensMainOnlyWithSavedHomeData() {
		// No active network and empty tables: the splash must toast and finish without opening
		// main.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
		db.dropAndInitAllTables();

		WelcomeActivity splash = launch();
		TestSupport.await(splash::isFinishing);
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// A single saved gallery row is enough for an offline launch to open main.
		GalleryItem item = new GalleryItem();
		item.setApp_id("1001");
		item.setApp_name("NFC钱包");
		db.insertGalleryData(item);
		assertOpensMain(launch());
	}

	@Test
	public void backClosesTheSplash() {
		WelcomeActivity splash = launch();
		// One back press finishes the splash at once.
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(splash.isFinishing());
	}
}
