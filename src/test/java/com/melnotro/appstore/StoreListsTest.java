/*
 * Checks the store's list screens against StubServer: the "more" lists for actions 305, 306 and
 * 307, the category tabs of AppletTypeActivity and the ranking tabs of AppletPaihangActivity.
 * Every list loads 8 rows a page. A footer pull appends the next page until the server's total is
 * reached, and a header pull reloads page 1. Tapping a row starts AppletDetailActivity with that
 * row's extras. rows() reads each row through the adapter as name/category, and awaitList pumps
 * the looper until the list exists with the expected count.
 */
package com.melnotro.appstore;

import static com.melnotro.appstore.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.activity.AppletMoreActivity;
import com.melnotro.appstore.activity.AppletPaihangActivity;
import com.melnotro.appstore.activity.AppletTypeActivity;
import com.melnotro.appstore.config.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreListsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	@Test
	public void moreListsShowTheirOrderAndPageAndOpenTheDetail() {
		Context c = RuntimeEnvironment.getApplication();
		// Each entry holds the action id (morekey), the title passed as titleKey, and the first
		// three rows expected. StubServer orders 305 by days_ago, 306 by star and then downloads,
		// and 307 by download count.
		String[][] lists = {
				{"305", c.getString(R.string.str_xinpin), "NFC钱包/支付", "NFC读卡器/工具", "每日英语/知识"},
				{"306", c.getString(R.string.str_jingxuan), "校园一卡通/支付", "NFC钱包/支付", "NFC读卡器/工具"},
				{"307", c.getString(R.string.str_youxiupaihang), "校园一卡通/支付", "NFC公交/支付", "NFC钱包/支付"}};
		AppletMoreActivity activity = null;
		ListView list = null;
		for (String[] l : lists) {
			Intent intent = new Intent(c, AppletMoreActivity.class).putExtra("titleKey", l[1]).putExtra("morekey", l[0]);
			activity = Robolectric.buildActivity(AppletMoreActivity.class, intent).setup().get();
			list = awaitList(activity, R.id.lv_more_app, 8);
			assertEquals(l[1], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
			// subList(2, 5) takes the three expected rows after the id and the title.
			assertEquals(Arrays.asList(l).subList(2, 5), rows(list).subList(0, 3));
		}
		// After the loop, activity and list belong to the last entry (307); the copy is
		// effectively final for the lambdas.
		ListView more = list;
		View row = more.getChildAt(1);
		// Waits for the first row's icon to arrive from the server, so the rows are bound before
		// their stars are read.
		await(() -> ((ImageView) more.getChildAt(0).findViewById(R.id.img_app)).getDrawable() != null);
		int stars = 0;
		// Counts the stars of row 1 drawn as star_select; the expected 4 matches the levelkey
		// extra checked below.
		for (int id : new int[] {R.id.img_star1, R.id.img_star2, R.id.img_star3, R.id.img_star4, R.id.img_star5}) {
			stars += shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.star_select ? 1 : 0;
		}
		assertEquals(4, stars);
		assertEquals("下载", ((TextView) row.findViewById(R.id.btn_opr)).getText().toString());
		more.performItemClick(row, 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppletDetailActivity.class.getName(), detail.getComponent().getClassName());
		// apkurlkey must equal the server's upgrade_url, which is base + "/" + apk, so
		// ApiConstants.url and StubServer's base must come from the same setting.
		assertEquals(Arrays.asList("1002", "4", "1.4.2", "com.example.nfcbus", ApiConstants.url + "/files/apk/com.example.nfcbus-1.4.2.apk"),
				Arrays.asList(detail.getStringExtra("appidkey"), detail.getStringExtra("levelkey"), detail.getStringExtra("versionkey"),
						detail.getStringExtra("packageNamekey"), detail.getStringExtra("apkurlkey")));

		// With a total of 18 and 8 rows a page, page 2 brings the list to 16 and page 3 adds the
		// last 2 (from 16, the rows up to 18). A fourth pull finds nothing and only shows the
		// toast.
		TestSupport.pull(more, true);
		await(() -> more.getCount() == 16);
		TestSupport.pull(more, true);
		await(() -> more.getCount() == 18);
		assertEquals("NFC课堂/知识", rows(more).get(17));
		TestSupport.pull(more, true);
		await(() -> "亲，没有更多记录了！".equals(ShadowToast.getTextOfLatestToast()));
		// The header pull goes back to page 1, whose first row is the most downloaded app.
		TestSupport.pull(more, false);
		await(() -> more.getCount() == 8);
		assertEquals("校园一卡通/支付", rows(more).get(0));
	}

	@Test
	public void categoryTabsShowTheirAppsAndPage() {
		// Opens on the pay tab. 8 rows come first, and a footer pull adds the last 2 of 10, kept
		// in the newest order that the server's 310 filter preserves.
		AppletTypeActivity activity = Robolectric.buildActivity(AppletTypeActivity.class).setup().get();
		ListView pay = awaitList(activity, R.id.lv_type_app, 8);
		TestSupport.pull(pay, true);
		await(() -> pay.getCount() == 10);
		assertEquals(Arrays.asList("NFC钱包/支付", "NFC公交/支付", "NFC门禁/支付", "NFC停车/支付", "NFC加油/支付",
				"NFC会员卡/支付", "NFC票务/支付", "NFC充值/支付", "校园一卡通/支付", "地铁乘车码/支付"), rows(pay));
		TestSupport.pull(pay, false);
		await(() -> pay.getCount() == 8);
		// The tap lands before the reload's reply, yet it must still open the first row's app
		// (1001).
		tapWhileReloading(pay, 0);
		assertEquals("1001", shadowOf(activity).getNextStartedActivity().getStringExtra("appidkey"));

		// Switching tabs replaces the rows with that category's apps; tools has 5 and knowledge
		// has 3, both less than one page.
		activity.findViewById(R.id.btn_tool).performClick();
		assertEquals(Arrays.asList("NFC读卡器/工具", "NFC标签/工具", "手电筒/工具", "文件管理/工具", "计算器/工具"),
				rows(awaitList(activity, R.id.lv_type_app, 5)));
		activity.findViewById(R.id.btn_knowledage).performClick();
		ListView knowledge = awaitList(activity, R.id.lv_type_app, 3);
		assertEquals(Arrays.asList("每日英语/知识", "百科问答/知识", "NFC课堂/知识"), rows(knowledge));
		knowledge.performItemClick(knowledge.getChildAt(2), 2, 2);
		assertEquals("1018", shadowOf(activity).getNextStartedActivity().getStringExtra("appidkey"));
	}

	@Test
	public void rankingTabsShowTheirPeriodsTopAppAndPage() {
		// Action 311 lists only apps with a download inside the tab's window (a day, 30 days, 365
		// days, all time). That is why the totals grow from 10 to 15 as the window widens.
		AppletPaihangActivity activity = Robolectric.buildActivity(AppletPaihangActivity.class).setup().get();
		assertEquals("NFC读卡器/工具", rows(awaitList(activity, R.id.lv_paihang_app, 5)).get(0));
		int[] tabs = {R.id.btn_month_paihang, R.id.btn_year_paihang, R.id.btn_total_paihang};
		String[] top = {"NFC钱包/支付", "NFC公交/支付", "校园一卡通/支付"};
		int[] totals = {10, 12, 15};
		ListView list = null;
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			ListView l = list = awaitList(activity, R.id.lv_paihang_app, 8);
			assertEquals(top[i], rows(l).get(0));
			int total = totals[i];
			TestSupport.pull(l, true);
			// total is copied on each pass because the lambda needs an effectively final value.
			await(() -> l.getCount() == total);
		}
		ListView all = list;
		TestSupport.pull(all, false);
		await(() -> all.getCount() == 8);
		all.performItemClick(all.getChildAt(0), 0, 0);
		assertEquals("1009", shadowOf(activity).getNextStartedActivity().getStringExtra("appidkey"));

		// a failed footer load asks for the same page the next time
		MyAppLication.isWifiConnected = false;
		TestSupport.pull(all, true);
		await(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		MyAppLication.isWifiConnected = true;
		TestSupport.pull(all, true);
		// After the header pull the list held 8. Page 2 adds the 7 rows left of 15, while page 3
		// would start at row 16 and add nothing, so a skipped page would leave the count at 8.
		await(() -> all.getCount() == 15);
		tapWhileReloading(all, 0);
		assertEquals("1009", shadowOf(activity).getNextStartedActivity().getStringExtra("appidkey"));
	}

	/** Pulls the list down, lets the reload be sent and taps a row before its reply is in. */
	private static void tapWhileReloading(ListView list, int position) {
		TestSupport.pull(list, false);
		// No await follows, so the tap hits the rows as they stand before the reply.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		list.performItemClick(list.getChildAt(position), position, position);
	}

	private static ListView awaitList(Activity activity, int id, int count) {
		// Tests for null first, since the list may not be in the view tree yet.
		await(() -> activity.findViewById(id) != null && ((ListView) activity.findViewById(id)).getCount() == count);
		return activity.findViewById(id);
	}

	/** "name/category" of each row as the list's adapter draws it. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, so every position can be
			// read, not only the visible children.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.tv_card_name)).getText() + "/" + ((TextView) row.findViewById(R.id.tv_card_type)).getText());
		}
		return rows;
	}

}
