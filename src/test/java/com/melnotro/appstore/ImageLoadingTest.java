/*
 * Checks that icons drawn by the app match the bytes the stub server serves, and that the
 * downloaded bytes are written to the cache folder under HashUtil's name for the URL. It also
 * checks that an image view asked for two URLs in turn ends up showing the later one even when the
 * earlier download finishes last. served fetches the reference bytes directly and bitmapOf reads
 * what a view shows. assertShows compares the two by size and one pixel.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.melnotro.appstore.activity.AboutActivity;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.activity.WelcomeActivity;
import com.melnotro.appstore.cache.disk.HashUtil;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.diyview.MyImageView;
import com.melnotro.appstore.entity.Applet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		MyAppLication.appVersion = "1.0.0";
	}

	/**
	 * Returns null both when nothing is set and when the drawable is not a bitmap. The await
	 * conditions treat either case as "not loaded yet".
	 */
	private static Bitmap bitmapOf(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

	private static byte[] served(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/**
	 * Only width, height and the pixel at (10, 10) are compared, so both images must be at least
	 * 11 by 11 pixels.
	 */
	private static void assertShows(byte[] png, ImageView view) {
		Bitmap expected = BitmapFactory.decodeByteArray(png, 0, png.length);
		Bitmap shown = bitmapOf(view);
		assertEquals(expected.getWidth(), shown.getWidth());
		assertEquals(expected.getHeight(), shown.getHeight());
		assertEquals(expected.getPixel(10, 10), shown.getPixel(10, 10));
	}

	@Test
	public void homeIconShowsTheServedImageAndKeepsItInTheCacheFolder() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File storage = Environment.getExternalStorageDirectory();
		// Registers block counts for the storage directory so that free space can be queried there
		// under Robolectric.
		ShadowStatFs.registerStats(storage, 1000000, 500000, 500000);
		// Main is started with the intent the splash produced, so it gets whatever that intent
		// carries.
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		TestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		new File(storage, "NfcAppStore/cache_images").delete(); // the folder may go while the app runs
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		GridView grid = main.findViewById(R.id.gridview_xinpin);
		TestSupport.await(() -> grid.getChildCount() > 0 && bitmapOf(grid.getChildAt(0).findViewById(R.id.img_app)) != null);

		String url = ((Applet) grid.getItemAtPosition(0)).getIcon_url();
		byte[] png = served(url);
		assertShows(png, grid.getChildAt(0).findViewById(R.id.img_app));
		// The cache file is named hash(url) plus ".as" under NfcAppStore/cache_images and must
		// match the served bytes exactly.
		assertArrayEquals(png, Files.readAllBytes(new File(storage, "NfcAppStore/cache_images/" + HashUtil.hash(url) + ".as").toPath()));
	}

	@Test
	public void recycledViewKeepsItsOwnUrlsImageWhenAnOlderLoadEndsLast() throws Exception {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		ImageView view = new MyImageView(activity);
		byte[] oldPng = served(ApiConstants.SERVER_URL + "/files/icon/1001.png");
		byte[] newPng = served(ApiConstants.SERVER_URL + "/files/icon/1002.png");
		// The two icons must differ at the compared pixel, or the final check could not tell which
		// one the view shows.
		assertNotEquals(BitmapFactory.decodeByteArray(oldPng, 0, oldPng.length).getPixel(10, 10),
				BitmapFactory.decodeByteArray(newPng, 0, newPng.length).getPixel(10, 10));
		// Port 0 takes any free port. This socket accepts the first request but answers only after
		// the second image is already shown, so the older load ends last.
		try (ServerSocket slow = new ServerSocket(0)) {
			activity.showImage(view, "http://localhost:" + slow.getLocalPort() + "/old.png");
			activity.showImage(view, ApiConstants.SERVER_URL + "/files/icon/1002.png");
			TestSupport.await(() -> bitmapOf(view) != null);
			try (Socket s = slow.accept()) {
				BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
				// Reads and discards request header lines up to the blank line before replying.
				while (!request.readLine().isEmpty()) {
				}
				// A minimal HTTP/1.0 reply whose length header matches the old PNG.
				s.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Length: " + oldPng.length + "\r\n\r\n").getBytes());
				s.getOutputStream().write(oldPng);
			}
			// Gives the late reply time to be decoded and delivered before the view is checked.
			TestSupport.settle(1000);
		}
		assertShows(newPng, view);
	}
}
