/*
 * Robolectric tests for the app detail screen: its header, star rating, screenshots with their
 * indicator dots, the paged comment list and the comment dialog. openDetail reaches the screen as
 * a user would. It builds the more list, clicks its first row, builds the detail from the started
 * intent, and then waits until the comments and the app icon have loaded; DownloadTest reuses it.
 * The comment helper reads a comment's text by adapter row, shifted past the list's leading item.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.activity.AppletMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		MyAppLication.netStatus = 1;
		// Static download settings and task maps are reset so that no state from an earlier test
		// carries into a detail screen.
		MyAppLication.onlyWifiDownload = true;
		MyAppLication.downloadTasks.clear();
		MyAppLication.downloadingStates.clear();
	}

	/** The "new" more list as the home tab opens it, then its first row (1001) opened as the detail. */
	static AppletDetailActivity openDetail() {
		Intent more = new Intent(RuntimeEnvironment.getApplication(), AppletMoreActivity.class).putExtra("morekey", "305");
		AppletMoreActivity list = Robolectric.buildActivity(AppletMoreActivity.class, more).setup().get();
		ListView rows = list.findViewById(R.id.lv_more_app);
		// The list loads its rows from the stub server off the test thread, so the click waits
		// until the adapter has rows.
		TestSupport.await(() -> rows.getAdapter() != null && rows.getCount() > 0);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		AppletDetailActivity activity = Robolectric.buildActivity(AppletDetailActivity.class, detail).setup().get();
		ListView comments = activity.findViewById(R.id.lv_pinglun);
		// A count above one means at least one comment past the leading item; the icon must be
		// drawn too, because the header checks run straight after.
		TestSupport.await(() -> comments.getAdapter() != null && comments.getCount() > 1
				&& ((ImageView) activity.findViewById(R.id.img_app)).getDrawable() != null);
		return activity;
	}

	private static String comment(ListView list, int row) {
		// Adapter position 0 is a leading non-comment item, as the 1 + n counts show, so comment r
		// sits at r + 1. Passing a null convert view inflates a fresh row, so off-screen rows can
		// be read too.
		return ((TextView) list.getAdapter().getView(row + 1, null, list).findViewById(R.id.tv_pinglun_content)).getText().toString();
	}

	@Test
	public void detailShowsAppScreenshotsAndCommentsPagedByFive() {
		AppletDetailActivity activity = openDetail();
		assertEquals("NFC钱包", ((TextView) activity.findViewById(R.id.tv_card_name)).getText().toString());
		assertEquals("支付", ((TextView) activity.findViewById(R.id.tv_card_type)).getText().toString());
		assertEquals("把银行卡、会员卡装进手机，贴一下就能付款。", ((TextView) activity.findViewById(R.id.tv_detail_info)).getText().toString());
		for (int id : new int[] {R.id.img_topstar1, R.id.img_topstar2, R.id.img_topstar3, R.id.img_topstar4, R.id.img_topstar5}) {
			// All five top stars are selected for this app.
			assertEquals(R.drawable.star_select, shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId());
		}
		LinearLayout shots = activity.findViewById(R.id.layout_detail_banner_root);
		LinearLayout dots = activity.findViewById(R.id.ll_focus_indicator_container);
		// There is one indicator dot per screenshot, 3 of each.
		assertEquals(3, shots.getChildCount());
		assertEquals(3, dots.getChildCount());
		ListView list = activity.findViewById(R.id.lv_pinglun);
		// The first page holds 5 comments plus the leading item.
		assertEquals(1 + 5, list.getCount());
		assertEquals("贴一下就付款，真方便。", comment(list, 0));

		ScrollView scroll = activity.findViewById(R.id.sv);
		// Scrolls to the bottom so the pull view takes the upward drag as a request for more.
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		TestSupport.settle(100);
		View pull = activity.findViewById(R.id.pull_refresh_view_coupon_used);
		TestSupport.drag(pull, 300, 100);
		// The second page added 2 comments, giving 7; comment 6 is the last of them.
		TestSupport.await(() -> list.getCount() == 1 + 7);
		assertEquals("绑卡步骤有点多。", comment(list, 6));
		// Loading more comments rebuilds neither screenshots nor dots, so both stay at 3.
		assertEquals(3, shots.getChildCount());
		assertEquals(3, dots.getChildCount());
	}

	@Test
	public void appWithoutScreenshotsShowsNoneAndNoDots() {
		String apk = stubserver.StubServer.baseUrl() + "/files/apk/com.example.nfctopup-1.0.8.apk";
		// Builds the detail intent directly, with the extras the list would pass, for app 1008,
		// which has no screenshots.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppletDetailActivity.class).putExtra("appidkey", "1008")
				.putExtra("apkurlkey", apk).putExtra("levelkey", "3").putExtra("versionkey", "1.0.8").putExtra("packageNamekey", "com.example.nfctopup");
		AppletDetailActivity activity = Robolectric.buildActivity(AppletDetailActivity.class, intent).setup().get();
		TestSupport.await(() -> "NFC充值".equals(((TextView) activity.findViewById(R.id.tv_card_name)).getText().toString()));
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.layout_detail_banner_root)).getChildCount());
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_focus_indicator_container)).getChildCount());
	}

	private static Dialog openCommentDialog(Activity activity) {
		activity.findViewById(R.id.layout_pinglun_root).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void commentNeedsTextUpTo100CharsAndAStar() {
		Dialog dialog = openCommentDialog(openDetail());
		TextView text = dialog.findViewById(R.id.edt_pinglun);
		View submit = dialog.findViewById(R.id.btn_submit_pinglun);
		submit.performClick();
		// Empty text fails first, before the length and star checks.
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		text.setText("好".repeat(101));
		submit.performClick();
		// 101 characters fail; 100 then passes the length check, so the limit is inclusive, and
		// the star check fails next.
		assertEquals("输入内容不得超过100个字", ShadowToast.getTextOfLatestToast());
		text.setText("好".repeat(100));
		submit.performClick();
		assertEquals("请评星级", ShadowToast.getTextOfLatestToast());
		// A refused submit leaves the dialog open.
		assertTrue(dialog.isShowing());
	}

	@Test
	public void goodCommentIsSentAndShownFirst() {
		AppletDetailActivity activity = openDetail();
		Dialog dialog = openCommentDialog(activity);
		dialog.findViewById(R.id.img_pl_star3).performClick();
		((TextView) dialog.findViewById(R.id.edt_pinglun)).setText("刷卡很稳定");
		dialog.findViewById(R.id.btn_submit_pinglun).performClick();
		ListView list = activity.findViewById(R.id.lv_pinglun);
		TestSupport.await(() -> "提交评论成功".equals(ShadowToast.getTextOfLatestToast()) && list.getCount() > 1
				&& "刷卡很稳定".equals(comment(list, 0)));
		assertFalse(dialog.isShowing());
		// The list is reloaded from the first page: it still holds 5 comments, with the new one
		// first and the old first comment moved to second.
		assertEquals(1 + 5, list.getCount());
		assertEquals("贴一下就付款，真方便。", comment(list, 1));
	}
}
