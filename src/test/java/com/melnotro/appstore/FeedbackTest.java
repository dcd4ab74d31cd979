/*
 * Robolectric tests for the feedback screen, against the stub server; setUp builds the activity
 * and keeps its text box and submit button. Refused input must show a toast and send nothing,
 * which StubServer.feedback confirms by listing what the server received.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.melnotro.appstore.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
	private TextView box;
	private View submit;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		box = activity.findViewById(R.id.edt_feedback);
		submit = activity.findViewById(R.id.btn_submit);
	}

	@Test
	public void emptyOrTooLongFeedbackIsRefused() {
		submit.performClick();
		TestSupport.settle(100);
		assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
		// 201 characters exceed the 200-character limit.
		box.setText("慢".repeat(201));
		submit.performClick();
		TestSupport.settle(300);
		assertEquals("反馈意见不得超过200个字", ShadowToast.getTextOfLatestToast());
		assertTrue(stubserver.StubServer.feedback().isEmpty());
	}

	@Test
	public void goodFeedbackIsSentAndTheBoxCleared() {
		// The phrase is 18 characters long, so 12 copies make 216, cut to exactly 200, the longest
		// length accepted.
		String text = "下载很快，希望多上架一些NFC应用。".repeat(12).substring(0, 200);
		box.setText(text);
		submit.performClick();
		// ProgressDialog is itself an AlertDialog, so the wait skips it and ends only once the
		// result dialog shows.
		TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("反馈成功！", shadowOf(dialog).getMessage().toString());
		// A successful send empties the text box.
		assertEquals("", box.getText().toString());
		assertEquals(Collections.singletonList(text), stubserver.StubServer.feedback());
	}
}
