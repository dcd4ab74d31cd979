/*
 * Robolectric tests for the community screens: the sign-in popup on the main screen, the user's
 * posts and points, favourites, the post bar and the reply view. Each test builds the screen it
 * needs in one of two ways. startMain waits for the startup dialog to close. start builds any
 * activity from an explicit intent and drains the main looper. Row contents are checked by
 * assertRows against string-array resources, so the expected text lives in resources rather than
 * in the tests.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppFabiaotieziActivity;
import com.melnotro.appstore.activity.AppNewsActivity;
import com.melnotro.appstore.activity.AppTieBaDetailActivity;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.activity.MyJiFenActivity;
import com.melnotro.appstore.activity.MyShouCangActivity;
import com.melnotro.appstore.activity.MyTieZiActivity;
import com.melnotro.appstore.fragment.MyAppNewsOtherFragment;
import com.melnotro.appstore.fragment.MyGuizeFragment;
import com.melnotro.appstore.fragment.MyNewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		// Static network status shared with the rest of the app; it is set before each test so
		// every screen built here reads 1.
		MyAppLication.netStatus = 1;
	}

	@Test
	public void weChatSignInToastsAndOpensMyPosts() {
		MainActivity main = startMain();
		main.findViewById(R.id.img_myuser).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.imgbtn_weixin).performClick();
		assertFalse(popup.isShowing());
		assertEquals(MyTieZiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Right after the click no toast has been shown yet; the toasts come from work posted to
		// the main looper.
		assertEquals(0, ShadowToast.shownToastCount());
		// Steps the looper one task at a time, at most 50 times, and stops as soon as any toast
		// shows, so the later toast checked after settle has not appeared yet.
		for (int i = 0; i < 50 && ShadowToast.shownToastCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		// Exactly two toasts exist by this point: the sign-in one first and the other one latest.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("Authorize succeed"));
		assertEquals("huoqushuju", ShadowToast.getTextOfLatestToast());
		TestSupport.settle(500);
		// After a further 500 ms a third toast has become the latest one.
		assertEquals("{}", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myPostsTabsAndPoints() {
		MyTieZiActivity posts = start(MyTieZiActivity.class);
		// Both tabs fill the same list from the same array, so only the indicator colours show
		// which tab is selected.
		assertRows(posts, R.id.lv_tiezi_fabiao, R.array.tiezi_items);
		posts.findViewById(R.id.btn_mytiezi_huifu).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The selected indicator is 0xa4ff0000 and the other is 0xa4000000; tapping the reply tab
		// swaps them.
		assertEquals(0xa4000000, colour(posts, R.id.img_focues_1));
		assertEquals(0xa4ff0000, colour(posts, R.id.img_focues_2));
		assertRows(posts, R.id.lv_tiezi_fabiao, R.array.tiezi_items);
		posts.findViewById(R.id.btn_mytiezi_fabiao).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xa4ff0000, colour(posts, R.id.img_focues_1));
		assertEquals(0xa4000000, colour(posts, R.id.img_focues_2));
		assertRows(posts, R.id.lv_tiezi_fabiao, R.array.tiezi_items);

		posts.findViewById(R.id.img_title_jifen).performClick();
		assertEquals("我的积分", ((TextView) posts.findViewById(R.id.tv_mytiezi_title)).getText().toString());
		Intent next = shadowOf(posts).getNextStartedActivity();
		assertEquals(MyJiFenActivity.class.getName(), next.getComponent().getClassName());
		// The started intent is only recorded, so the points screen is built from it here to carry
		// on.
		MyJiFenActivity points = Robolectric.buildActivity(MyJiFenActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertRows(points, R.id.lv_myjifen, R.array.jifen_items);
		points.findViewById(R.id.tv_title_guize).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(points.getFragmentManager().findFragmentById(R.id.my_jifen_content) instanceof MyGuizeFragment);
		// The rules fragment replaces the content, so the points list is no longer in the view
		// tree.
		assertEquals(null, points.findViewById(R.id.lv_myjifen));
	}

	@Test
	public void favouritesFromTheTitleBar() {
		MainActivity main = startMain();
		main.findViewById(R.id.img_myfavorite).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(MyShouCangActivity.class.getName(), next.getComponent().getClassName());
		Activity favourites = Robolectric.buildActivity(MyShouCangActivity.class, next).setup().get();
		assertRows(favourites, R.id.lv_shoucang, R.array.favorite_items);
	}

	@Test
	public void postBarOpensRepliesAndComposer() {
		AppTieBaDetailActivity bar = start(AppTieBaDetailActivity.class);
		assertRows(bar, R.id.lv_applettiebadetail, R.array.tieba_items);
		ListView list = (ListView) bar.findViewById(R.id.lv_applettiebadetail);
		// Clicks the second row, at position 1 with id 1.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(AppNewsActivity.class.getName(), shadowOf(bar).getNextStartedActivity().getComponent().getClassName());
		bar.findViewById(R.id.img_bianji).performClick();
		assertEquals(AppFabiaotieziActivity.class.getName(), shadowOf(bar).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void repliesSwitchBetweenOwnerAndAll() {
		AppNewsActivity news = start(AppNewsActivity.class);
		assertTrue(news.getFragmentManager().findFragmentById(R.id.activity_appnews_container) instanceof MyNewsFragment);
		news.findViewById(R.id.img_news_other).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Tapping img_news_other sets the label to the all-members text and shows
		// img_news_quanyuan, which is the button that switches back.
		assertEquals("全员", ((TextView) news.findViewById(R.id.tv_louzhu)).getText().toString());
		assertRows(news, R.id.lv_myappnews_other, R.array.news_items);
		assertTrue(news.getFragmentManager().findFragmentById(R.id.activity_appnews_container) instanceof MyAppNewsOtherFragment);
		assertEquals(View.VISIBLE, news.findViewById(R.id.img_news_quanyuan).getVisibility());
		news.findViewById(R.id.img_news_quanyuan).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("楼主", ((TextView) news.findViewById(R.id.tv_louzhu)).getText().toString());
		assertTrue(news.getFragmentManager().findFragmentById(R.id.activity_appnews_container) instanceof MyNewsFragment);
		// Switching back replaces the other-replies fragment, so its list leaves the view tree.
		assertEquals(null, news.findViewById(R.id.lv_myappnews_other));
		assertEquals(View.VISIBLE, news.findViewById(R.id.img_news_other).getVisibility());
	}

	private static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Relies on a dialog having been shown during startup, and waits until it is no longer
		// showing.
		TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		return main;
	}

	private static <T extends Activity> T start(Class<T> type) {
		// Passes an explicit intent naming the class itself, as a real start would; idling
		// afterwards runs posted work so the views are filled.
		T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static int colour(Activity activity, int id) {
		// Reads the solid colour of the view's background; the cast fails if the background is not
		// a ColorDrawable.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	private static void assertRows(Activity activity, int listId, int arrayId) {
		ListView list = (ListView) activity.findViewById(listId);
		StringBuilder sb = new StringBuilder();
		// Only children laid out on screen count, and each must be a TextView; the texts are
		// joined with newlines, so both order and count must match the array.
		for (int i = 0; i < list.getChildCount(); i++) {
			sb.append(i == 0 ? "" : "\n").append(((TextView) list.getChildAt(i)).getText());
		}
		assertEquals(String.join("\n", activity.getResources().getStringArray(arrayId)), sb.toString());
	}
}
