/*
 * Drives MainActivity's home page against the stub server started before each test. startHome
 * builds the activity and returns only once the three grids hold SHOWN, the focus indicator row
 * has three children and the banner gallery has drawn a child. The tests then read the drawn cells
 * or take the intent a tap started. MyAppLication's static fields are shared with the app and read
 * while the activity is built, so each test sets them before buildActivity.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.activity.AppletMoreActivity;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.cache.DatabaseHelper;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.entity.GalleryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * One list per grid, in GRIDS order, holding the tv_app_name text of each drawn cell from left
	 * to right. Text is compared exactly as drawn, so a shortened name must be written in its
	 * shortened form.
	 */
	private static final List<List<String>> SHOWN = Arrays.asList(
			Arrays.asList("NFC钱包", "NFC读...", "每日英语", "NFC公交"),
			Arrays.asList("校园一卡通", "NFC钱包", "NFC读...", "每日英语"),
			Arrays.asList("校园一卡通", "NFC公交", "NFC钱包", "地铁乘车码"));
	/**
	 * The order here also fixes the row order of SHOWN and of the taps table below.
	 */
	private static final int[] GRIDS = {R.id.gridview_xinpin, R.id.gridview_jingxuan, R.id.gridview_youxiupaihang};

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		MyAppLication.appVersion = "1.0.0";
	}

	/**
	 * The wait covers grids, indicator and banner together, so a caller can read cells and the
	 * banner's selected view at once without racing the load.
	 */
	private static MainActivity startHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.await(() -> shownGrids(main).equals(SHOWN)
				&& ((LinearLayout) main.findViewById(R.id.ll_focus_indicator_container)).getChildCount() == 3
				&& ((Gallery) main.findViewById(R.id.banner_gallery)).getChildCount() > 0);
		return main;
	}

	/**
	 * A grid not yet in the layout gives an empty list instead of throwing, so the await condition
	 * can keep being checked while the page fills. Only drawn children are counted, not adapter
	 * items.
	 */
	private static List<List<String>> shownGrids(MainActivity main) {
		List<List<String>> grids = new ArrayList<>();
		for (int id : GRIDS) {
			GridView grid = main.findViewById(id);
			List<String> names = new ArrayList<>();
			for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
				names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
			}
			grids.add(names);
		}
		return grids;
	}

	@Test
	public void homeFillsFromServerAndOfflineFromSavedCopy() {
		Context context = RuntimeEnvironment.getApplication();
		DatabaseHelper db = DatabaseHelper.getInstance(context);
		db.dropAndInitAllTables();
		// The tables were just emptied, so this first start can only fill from the server. Cells 1
		// and 2 of the first grid carry different tv_isfree texts.
		GridView fresh = startHome().findViewById(R.id.gridview_xinpin);
		assertEquals("免费", ((TextView) fresh.getChildAt(1).findViewById(R.id.tv_isfree)).getText().toString());
		assertEquals("付费", ((TextView) fresh.getChildAt(2).findViewById(R.id.tv_isfree)).getText().toString());
		// The database copy is awaited separately from the display, because the grids can be drawn
		// before all four rows are saved.
		TestSupport.await(() -> db.getTopAppList().size() == 4);

		// With no active network and the wifi flag off, the second startHome has to reach the same
		// SHOWN from the saved rows. Its wait condition is the check, so no assert follows.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MyAppLication.isWifiConnected = false;
		startHome();
	}

	@Test
	public void homeShownAgainShowsAndOpensItsNewLoad() {
		// Seeds one banner and one saved app, so the offline start below has something to draw.
		DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
		db.dropAndInitAllTables();
		GalleryItem banner = new GalleryItem();
		banner.setApp_id("1001");
		db.insertGalleryData(banner);
		Applet saved = new Applet();
		saved.setApp_id("1002");
		saved.setApp_name("NFC公交");
		db.insertNewApp(saved);
		MyAppLication.isWifiConnected = false;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.settle(200);
		// Turning wifi on and then leaving and re-entering the home tab must replace the saved
		// page with the server's. Cell 1 of the first grid must then open 1011 from the new load,
		// not the saved 1002.
		MyAppLication.isWifiConnected = true;
		main.findViewById(R.id.navbar_02).performClick();
		TestSupport.settle(200);
		main.findViewById(R.id.navbar_01).performClick();
		TestSupport.await(() -> shownGrids(main).equals(SHOWN));
		GridView grid = main.findViewById(GRIDS[0]);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("1011", shadowOf(main).getNextStartedActivity().getStringExtra("appidkey"));
	}

	@Test
	public void bannerAndGridTapsOpenDetailAndMoreLinksOpenLists() {
		MainActivity main = startHome();
		Gallery banner = main.findViewById(R.id.banner_gallery);
		// Taps whatever the gallery has selected, which must be the app with id 1001.
		banner.performItemClick(banner.getSelectedView(), banner.getSelectedItemPosition(), 0);
		assertDetail(shadowOf(main).getNextStartedActivity(), "1001", "5", "2.1.0", "com.example.nfcwallet");

		// Each row is position, id, star, version and package for one grid in GRIDS order. Traced
		// against SHOWN: grid 0 position 1 is "NFC读..." giving 1011, grid 1 position 0 is "校园一卡通"
		// giving 1009, and grid 2 position 3 is "地铁乘车码" giving 1010.
		String[][] taps = {{"1", "1011", "5", "1.6.0", "com.example.nfcreader"}, {"0", "1009", "5", "3.2.0", "com.example.campuscard"},
				{"3", "1010", "4", "2.5.1", "com.example.metro"}};
		for (int g = 0; g < 3; g++) {
			GridView grid = main.findViewById(GRIDS[g]);
			int position = Integer.parseInt(taps[g][0]);
			grid.performItemClick(grid.getChildAt(position), position, position);
			// getNextStartedActivity consumes the intent, so each iteration sees only the one its
			// own tap started.
			assertDetail(shadowOf(main).getNextStartedActivity(), taps[g][1], taps[g][2], taps[g][3], taps[g][4]);
		}

		int[] more = {R.id.layout_xinpin_more_root, R.id.layout_jingxuan_more_root, R.id.layout_youxiupaihang_more_root};
		for (int i = 0; i < 3; i++) {
			main.findViewById(more[i]).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(AppletMoreActivity.class.getName(), intent.getComponent().getClassName());
			// The three more links carry morekey 305, 306 and 307, in GRIDS order.
			assertEquals(String.valueOf(305 + i), intent.getStringExtra("morekey"));
		}
	}

	private static void assertDetail(Intent intent, String id, String star, String version, String pkg) {
		assertEquals(AppletDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(id, intent.getStringExtra("appidkey"));
		assertEquals(star, intent.getStringExtra("levelkey"));
		assertEquals(version, intent.getStringExtra("versionkey"));
		assertEquals(pkg, intent.getStringExtra("packageNamekey"));
		// The APK link is derived from package and version. For example, com.example.metro at
		// 2.5.1 gives SERVER_URL + "/files/apk/com.example.metro-2.5.1.apk".
		assertEquals(ApiConstants.SERVER_URL + "/files/apk/" + pkg + "-" + version + ".apk", intent.getStringExtra("apkurlkey"));
	}
}
