/*
 * Drives SearchActivity against StubServer. An empty keyword gives a toast and no rows. A keyword
 * fills the list eight rows a page: a pull at the footer appends the next page, and a pull at the
 * header reloads the first. A new keyword replaces the rows, and tapping a row starts
 * AppletDetailActivity with that app's id.
 */
package com.melnotro.appstore;

import static com.melnotro.appstore.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	@Test
	public void keywordGivesPagedResultsAndANewKeywordStartsOver() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.lv_search_app);
		// No await follows, so the toast must already be there once the main looper has drained.
		search(activity, "");
		assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());

		search(activity, "nfc");
		// Page size 8: page 1 gives rows 0 to 7, and the footer pull asks for page 2, which adds
		// the 3 remaining matches (11). A header pull goes back to the first 8.
		await(() -> list.getCount() == 8);
		TestSupport.pull(list, true);
		await(() -> list.getCount() == 11);
		assertEquals("NFC充值", name(list, 10));
		TestSupport.pull(list, false);
		await(() -> list.getCount() == 8);
		// Pulling up after the reload must again fetch page 2, so the header pull restarts the
		// page count.
		TestSupport.pull(list, true);
		await(() -> list.getCount() == 11);

		// The new keyword replaces the rows instead of appending to them: 11 becomes 1.
		search(activity, "计算");
		await(() -> list.getCount() == 1);
		assertEquals("计算器", name(list, 0));
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppletDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1015", detail.getStringExtra("appidkey"));
	}

	private static void search(SearchActivity activity, String keyword) {
		((EditText) activity.findViewById(R.id.edt_search)).setText(keyword);
		activity.findViewById(R.id.imageview_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the row from the adapter with no convertView, so a row that is off screen can be read
	 * as well.
	 */
	private static String name(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_card_name)).getText().toString();
	}

}
