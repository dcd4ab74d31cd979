/*
 * Robolectric tests for the app-store tab of the main screen, run against the stub server that
 * setUp starts before each test. openAppStoreTab builds the main activity, clicks the second
 * navigation button and drains the main looper, and both tests start from that state. The hot list
 * is driven by drags on the pull-to-refresh view: an upward drag pages more rows in, and a
 * downward drag at the top reloads the first page.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.melnotro.appstore.activity.AppletPaihangActivity;
import com.melnotro.appstore.activity.AppletTypeActivity;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.diyview.PullToRefreshView;
import com.melnotro.appstore.entity.Applet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppStoreTabTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		// Static field on the application class; setting it in setUp keeps every test from seeing
		// a value left behind by another.
		MyAppLication.appVersion = "1.0.0";
	}

	private static MainActivity openAppStoreTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.navbar_02).performClick();
		// Runs the work the tab click posted, so the tab's views exist when callers look them up.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}


	@Test
	public void hotListPagesUpAndRefreshesDown() {
		MainActivity main = openAppStoreTab();
		ListView list = main.findViewById(R.id.lv_hot_app);
		PullToRefreshView pull = main.findViewById(R.id.pull_refresh_view_hot_app);
		TestSupport.await(() -> list.getAdapter() != null && list.getCount() == 8 && list.getChildCount() > 0);
		String first = ((Applet) list.getItemAtPosition(0)).getApp_id();

		// Pages hold 8 rows, so two upward drags give 16 and then 18 rows, the last page carrying
		// only 2.
		for (int expected : new int[] {16, 18}) {
			list.setSelection(list.getCount() - 1);
			shadowOf(Looper.getMainLooper()).idle();
			TestSupport.drag(pull, 300, 100);
			TestSupport.await(() -> list.getCount() == expected);
		}
		Set<String> ids = new HashSet<>();
		for (int i = 0; i < list.getCount(); i++) {
			ids.add(((Applet) list.getItemAtPosition(i)).getApp_id());
		}
		// Eighteen distinct ids from 18 rows show that no page repeated a row.
		assertEquals(18, ids.size());

		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		TestSupport.drag(pull, 300, 100);
		TestSupport.await(() -> "亲，没有更多记录了！".equals(ShadowToast.getTextOfLatestToast()));
		// Gives a late append time to land, so the count check would catch a fourth page added
		// after the toast.
		TestSupport.settle(500);
		assertEquals(18, list.getCount());

		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// A drag from 100 down to 300 at the top of the list refreshes it back to the first 8
		// rows, with the same first row as before.
		TestSupport.drag(pull, 100, 300);
		TestSupport.await(() -> list.getCount() == 8);
		assertEquals(first, ((Applet) list.getItemAtPosition(0)).getApp_id());
	}

	@Test
	public void typeAndRankingButtonsOpenTheirScreens() {
		MainActivity main = openAppStoreTab();
		main.findViewById(R.id.btn_type).performClick();
		assertEquals(AppletTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.btn_paihang).performClick();
		assertEquals(AppletPaihangActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
