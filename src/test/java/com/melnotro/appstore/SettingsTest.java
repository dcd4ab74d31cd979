/*
 * Exercises the settings tab of MainActivity, reached by clicking navbar_04. Its rows start the
 * NFC settings screen, FeedbackActivity and AboutActivity. The Wi-Fi-only row flips
 * MyAppLication.onlyWifiDownload, the saved preference and the switch icon together, and
 * WelcomeActivity reads the flag back from the preference. The version row compares
 * MyAppLication.appVersion with the client version StubServer answers for action 301. setUp pins
 * appVersion to 1.0.0 because the field is static and the last test changes it.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.activity.AboutActivity;
import com.melnotro.appstore.activity.FeedbackActivity;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		MyAppLication.appVersion = "1.0.0";
	}

	/**
	 * Drains the main looper after the tab click so the settings views exist before findViewById.
	 */
	private static MainActivity openSettings() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.navbar_04).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void rowsOpenNfcSettingsFeedbackAndAbout() {
		MainActivity main = openSettings();
		main.findViewById(R.id.layout_nfc_switch_root).performClick();
		assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		main.findViewById(R.id.layout_feedback_switch_root).performClick();
		assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.layout_about_switch_root).performClick();
		// Feeds the started intent to a fresh AboutActivity so its version line, built from
		// appVersion, can be read.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("当前版本号：1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
	}

	@Test
	public void wifiOnlySwitchFlipsFlagPrefAndIconAndNextStartReadsIt() {
		// Starting WelcomeActivity first loads the flag from the preferences; the switch_on icon
		// below shows it starts true.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		MainActivity main = openSettings();
		ImageView icon = main.findViewById(R.id.img_arrow2);
		assertEquals(R.drawable.switch_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

		main.findViewById(R.id.layout_wifi_switch_root).performClick();
		// The preference file name and key must match what the app writes, or the reads below only
		// see their defaults.
		SharedPreferences prefs = main.getSharedPreferences("com.melnotro.appstore.NfcAppStore", Context.MODE_PRIVATE);
		assertFalse(MyAppLication.onlyWifiDownload);
		// The default here is true, so a key that was never written fails the check; the later
		// read uses false for the same reason.
		assertFalse(prefs.getBoolean("isOnlyWifiDownLoadKey", true));
		assertEquals(R.drawable.switch_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

		// Setting the static flag by hand and then starting WelcomeActivity again proves that the
		// stored false is read back and the in-memory value is not kept.
		MyAppLication.onlyWifiDownload = true;
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertFalse(MyAppLication.onlyWifiDownload);

		main.findViewById(R.id.layout_wifi_switch_root).performClick();
		assertTrue(MyAppLication.onlyWifiDownload);
		assertTrue(prefs.getBoolean("isOnlyWifiDownLoadKey", false));
		assertEquals(R.drawable.switch_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void checkVersionSaysNewestOrOffersTheNewerVersion() {
		MainActivity main = openSettings();
		// The toast comes from a reply on a background thread, so await pumps the looper until it
		// shows; at reset the server's version is not newer than 1.0.0.
		main.findViewById(R.id.layout_check_version_switch_root).performClick();
		TestSupport.await(() -> "当前版本号为最新，无需升级".equals(ShadowToast.getTextOfLatestToast()));

		// Version 1.1.0 with force_update 0 must open an optional-update dialog: the version in
		// the title, update_info as the message, and both OK and Cancel.
		stubserver.StubServer.publishClientVersion("1.1.0", "0", "新增NFC标签读写。");
		main.findViewById(R.id.layout_check_version_switch_root).performClick();
		// Matching the title as well keeps an earlier dialog that is still showing from satisfying
		// the wait.
		TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "更新到最新版本:1.1.0".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新增NFC标签读写。", shadowOf(dialog).getMessage().toString());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Dismissed so the next wait can tell a new dialog from this one by reference.
		dialog.dismiss();

		// 1.0 against 1.0.1, and a forced update, which has no cancel
		MyAppLication.appVersion = "1.0";
		// An appVersion of 1.0 against 1.0.1 must count as older even though the two have
		// different numbers of parts; force_update 1 hides the negative button.
		stubserver.StubServer.publishClientVersion("1.0.1", "1", "必须更新");
		main.findViewById(R.id.layout_check_version_switch_root).performClick();
		TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// a build suffix reads as its number
		MyAppLication.appVersion = "1.0.1-beta";
		// Clearing the earlier "newest" toast makes the wait below pass only on a fresh one. The
		// expected result treats 1.0.1-beta as equal to the server's 1.0.1.
		ShadowToast.reset();
		main.findViewById(R.id.layout_check_version_switch_root).performClick();
		TestSupport.await(() -> "当前版本号为最新，无需升级".equals(ShadowToast.getTextOfLatestToast()));
	}
}
