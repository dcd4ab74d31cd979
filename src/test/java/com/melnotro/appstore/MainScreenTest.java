/*
 * Exercises the MainActivity shell around the home page: bottom tabs, the app-store title bar,
 * double back to exit, connectivity broadcasts and recreation. setUp starts the stub server and
 * builds a fresh activity per test, then settles 500 ms so the home load can run. tap clicks and
 * then idles the main looper, so fragment transactions and posted work finish before anything is
 * asserted.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppletPaihangActivity;
import com.melnotro.appstore.activity.AppletTypeActivity;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.activity.SearchActivity;
import com.melnotro.appstore.diyview.NavigateBarView;
import com.melnotro.appstore.fragment.HomeFragment;
import com.melnotro.appstore.fragment.HotAppletFragment;
import com.melnotro.appstore.fragment.MyAppletFragment;
import com.melnotro.appstore.fragment.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.settle(500);
	}

	private void tap(int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bottomTabsSwapFragmentTitleAndIcons() {
		int[] tabs = {R.id.navbar_01, R.id.navbar_02, R.id.navbar_03, R.id.navbar_04};
		int[] icons = {R.drawable.ic_jingpin, R.drawable.ic_appstore, R.drawable.ic_myapplet, R.drawable.img_mysetting};
		int[] activeIcons = {R.drawable.ic_jingpin_off, R.drawable.ic_appstore_off, R.drawable.ic_myapplet_off, R.drawable.img_mysetting_off};
		Class<?>[] fragments = {HomeFragment.class, HotAppletFragment.class, MyAppletFragment.class, SettingsFragment.class};
		int[] titles = {R.string.str_jingpintuijian, R.string.str_appstore, R.string.str_myapplet, R.string.str_myshequ};
		// Home is already shown after setUp, so it is visited last, after the other tabs, to prove
		// switching back works. For the shown tab only, the icon must come from activeIcons. The
		// search bar re_mysearch is visible only on tab index 1.
		for (int shown : new int[] {1, 2, 3, 0}) {
			tap(tabs[shown]);
			assertEquals(fragments[shown], main.getFragmentManager().findFragmentById(R.id.container).getClass());
			assertEquals(main.getString(titles[shown]), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
			for (int i = 0; i < tabs.length; i++) {
				ImageView icon = (ImageView) ((NavigateBarView) main.findViewById(tabs[i])).getChildAt(0);
				assertEquals(i == shown ? activeIcons[i] : icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			}
			assertEquals(shown == 1 ? View.VISIBLE : View.GONE, main.findViewById(R.id.re_mysearch).getVisibility());
			TestSupport.settle(500);
		}
	}

	@Test
	public void appStoreTitleBarOpensSearchTypesAndRanking() {
		tap(R.id.navbar_02);
		int[] entries = {R.id.re_mysearch, R.id.tv_myfenlei_leibie, R.id.tv_mufenlei_paihang};
		Class<?>[] screens = {SearchActivity.class, AppletTypeActivity.class, AppletPaihangActivity.class};
		for (int i = 0; i < entries.length; i++) {
			tap(entries[i]);
			// Each getNextStartedActivity call consumes one intent, so every entry is checked
			// against the activity its own tap started.
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void secondBackWithinTwoSecondsCloses() throws Exception {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// A real 2.1 s pause means the next back press counts as a first press again: it toasts
		// and does not close. The third press comes right after it and closes.
		Thread.sleep(2100);
		ShadowToast.reset();
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void connectivityBroadcastKeepsNetworkStateCurrent() {
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		MyAppLication.isWifiConnected = false;
		// With wifi connected and active, the broadcast must set isWifiConnected and netStatus 1.
		// Idling the looper delivers the broadcast before the asserts.
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MyAppLication.isWifiConnected);
		assertEquals(1, MyAppLication.netStatus);

		// With every network disconnected, the flag clears and netStatus is 0.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MyAppLication.isWifiConnected);
		assertEquals(0, MyAppLication.netStatus);

		// A missing mobile network info must still give 0 rather than fail.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no mobile radio
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, MyAppLication.netStatus);
	}

	@Test
	public void rotationRecreatesTheScreen() {
		// downloadingStates is static and outlives the activity, so it is emptied before recreate
		// runs destroy and create again. The recreated screen must open on the home title.
		MyAppLication.downloadingStates.clear();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		assertEquals(main.getString(R.string.str_jingpintuijian), ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
	}
}
