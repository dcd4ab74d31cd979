/*
 * Walks the app from WelcomeActivity through the activities it starts. TestSupport.startServer
 * runs first, then each screen is shown: its text is printed, it is drawn at 480x800, and it is
 * saved as a PNG.
 */
package com.melnotro.appstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melnotro.appstore.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user would, with Robolectric as the host: the server stand-in, then the launcher
 * activity; follows the activities it starts, prints what each screen shows and saves a PNG of it
 * under target/screens. Not a test (surefire does not pick it up): mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// At most five screens are visited. Each gets TestSupport.settle(3000) before it is shown.
		for (int step = 1; step <= 5; step++) {
			TestSupport.settle(3000);
			show(activity, step);
			Intent next = shadowOf(activity).getNextStartedActivity();
			// Stops when the screen starts nothing, or starts an intent with no explicit component
			// that cannot be built here.
			if (next == null || next.getComponent() == null) {
				break;
			}
			// The next activity is built from the started intent, so its extras reach it.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, next).setup().get();
		}
	}

	private static void show(Activity activity, int step) throws Exception {
		String name = activity.getClass().getSimpleName();
		System.out.println("==== screen " + step + ": " + name);
		System.out.print(TestSupport.screenText(activity));
		View root = activity.getWindow().getDecorView();
		// The decor view is measured and laid out at exactly 480x800 before drawing, so the PNG
		// has the same size on every run whatever the host display is.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Named as the step number, a dash and the activity's simple name, for example
		// 1-WelcomeActivity.png. Missing directories are created first.
		File file = new File("target/screens/" + step + "-" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(saved " + file + ")");
	}
}
