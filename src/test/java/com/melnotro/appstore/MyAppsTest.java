/*
 * Checks the my-applets tab after one package is installed, with the stub server running and a
 * device id set. The default list shows only the installed app, and the all button lists every
 * app. rows waits for both the adapter and the drawn rows to reach the expected count, then joins
 * the card names with ';'. openRow taps a row and returns the detail intent's id and package.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		MyAppLication.imei = "860000000000001";
	}

	/** The names the tab's list shows, after its rows are drawn. */
	private static String rows(MainActivity main, int count) {
		// A one-element array lets the lambda keep the view it found for use after the wait.
		ListView[] list = new ListView[1];
		TestSupport.await(() -> (list[0] = main.findViewById(R.id.lv_myapplet_app)) != null
				&& list[0].getCount() == count && list[0].getChildCount() == count);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < count; i++) {
			names.append(((TextView) list[0].getChildAt(i).findViewById(R.id.tv_card_name)).getText()).append(';');
		}
		return names.toString();
	}

	private static String openRow(MainActivity main, int position) {
		ListView list = main.findViewById(R.id.lv_myapplet_app);
		list.performItemClick(list.getChildAt(position), position, position);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AppletDetailActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("appidkey") + " " + intent.getStringExtra("packageNamekey");
	}

	@Test
	public void myAppletsKeepsInstalledOnesAllTabEveryOne() {
		// The installed package and version match the server's NFC reader app, so only it appears
		// in the default view.
		TestSupport.install("com.example.nfcreader", "1.6.0");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.navbar_03).performClick();
		assertEquals("NFC读卡器;", rows(main, 1));
		assertEquals("1011 com.example.nfcreader", openRow(main, 0));

		main.findViewById(R.id.btn_mytotalapplet).performClick();
		// The installed app stays first, followed by the others.
		assertEquals("NFC读卡器;NFC钱包;每日英语;", rows(main, 3));
		assertEquals("1001 com.example.nfcwallet", openRow(main, 1));
	}
}
