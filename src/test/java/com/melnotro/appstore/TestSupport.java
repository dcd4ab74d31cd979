/*
 * Shared helpers for the Robolectric tests. The app's replies come on background threads, so await
 * and settle alternate advancing the main looper's clock in 50 ms steps with real sleeps. pull and
 * drag fake the touch gestures a PullToRefreshView reacts to. startServer belongs in every setUp
 * because the server's state and the static MyAppLication.isWifiConnected outlive a test within
 * one JVM.
 */
package com.melnotro.appstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: the server stand-in, waiting for background work, reading a screen. */
public final class TestSupport {
	private TestSupport() {
	}

	/** Starts the app-store server stand-in (stubs/server) once for this JVM, at its data file's state; the app is online. */
	public static void startServer() throws Exception {
		// start returns at once when the server already runs or the port is taken. reset is
		// therefore called on its own, to drop what the last test left: comments, downloads,
		// feedback, a published version and a pending failNext.
		stubserver.StubServer.start(stubserver.StubServer.configuredPort());
		stubserver.StubServer.reset();
		// Tests that turn this flag off rely on this line to get it back on.
		MyAppLication.isWifiConnected = true;
	}

	/** Installs a package at a version in the host's package manager (or replaces it). */
	public static void install(String packageName, String versionName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = versionName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Runs the main looper, letting clock time pass, until the condition holds; fails after 15 s. */
	public static void await(BooleanSupplier condition) {
		// The 15 s limit is wall-clock time and is checked after each step, so a condition that
		// already holds wins over the timeout. Each pass also moves the looper clock 50 ms, so
		// delayed posts in the app run, and the sleep leaves CPU time to the server and download
		// threads.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in time");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets ms of clock time pass on the main looper while background threads run. */
	public static void settle(long ms) {
		// Runs whole 50 ms steps, rounding up: settle(120) runs the steps at t = 0, 50 and 100,
		// giving 150 ms of looper time.
		for (long t = 0; t < ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A finger dragged over a view (a PullToRefreshView) from fromY to toY. */
	public static void drag(View view, int fromY, int toY) {
		// All three events share one downTime, and their event times step 50 ms apart, so they
		// read as one quick gesture at x = 50.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	/** Scrolls a list in a PullToRefreshView to its end (up) or top, then pulls it that way. */
	public static void pull(ListView list, boolean up) {
		// Scrolls first so the list sits at the edge the parent checks. Then up drags from 300 to
		// 100 (a footer pull) and down from 100 to 300 (a header pull). The cast expects the
		// list's direct parent to be the pull view.
		list.setSelection(up ? list.getCount() - 1 : 0);
		// Applies the selection scroll before any touch is sent.
		shadowOf(Looper.getMainLooper()).idle();
		drag((View) list.getParent(), up ? 300 : 100, up ? 100 : 300);
	}

	/** The texts of the shown TextViews (buttons too) of an activity, one per line. */
	public static String screenText(Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		// A view that is not VISIBLE is skipped along with its whole subtree, and an empty text
		// adds no line.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				sb.append(text).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}
}
