/*
 * Walks the post composer AppFabiaotieziActivity. Tapping the text field keeps the photo bar
 * hidden at first, then shows it 75 pixels above the bottom of the visible frame. The keyboard
 * button hides it and shows the camera views. The album button starts AlbumsActivity. The camera
 * button starts a capture with request code 1, and its result saves a jpg under myImage, toasts
 * the file name, shows the same bitmap and reveals img_add.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.melnotro.appstore.activity.AlbumsActivity;
import com.melnotro.appstore.activity.AppFabiaotieziActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PostComposerTest {

	@Test
	public void photoBarKeyboardCameraAndAlbum() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppFabiaotieziActivity composer = Robolectric.buildActivity(AppFabiaotieziActivity.class).setup().get();
		View text = composer.findViewById(R.id.et_fabiao_content);
		View photoBar = composer.findViewById(R.id.view_fabiao_content_photo);

		// The bar must still be gone 200 ms after the tap and appear only later, so the first
		// assert checks the delay.
		text.performClick();
		TestSupport.settle(200);
		assertEquals(View.GONE, photoBar.getVisibility());
		TestSupport.await(() -> photoBar.getVisibility() == View.VISIBLE);
		Rect visible = new Rect();
		text.getWindowVisibleDisplayFrame(visible);
		assertTrue(visible.height() > 75);
		// For example, a visible frame 800 high puts the bar's top at 725, within half a pixel.
		assertEquals(visible.height() - 75f, photoBar.getY(), 0.5f);

		// The keyboard button is tapped with the text field as current focus.
		shadowOf(composer).setCurrentFocus(text);
		composer.findViewById(R.id.img_keyboard).performClick();
		assertEquals(View.GONE, photoBar.getVisibility());
		assertEquals(View.VISIBLE, composer.findViewById(R.id.view_camera).getVisibility());
		assertEquals(View.VISIBLE, composer.findViewById(R.id.view_fabiao_content_photo1).getVisibility());

		composer.findViewById(R.id.img_Photo_album).performClick();
		assertEquals(AlbumsActivity.class.getName(), shadowOf(composer).getNextStartedActivity().getComponent().getClassName());

		ImageView camera = (ImageView) composer.findViewById(R.id.img_photograph);
		camera.performClick();
		ShadowActivity.IntentForResult capture = shadowOf(composer).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(1, capture.requestCode);
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// The result carries a 40 by 30 bitmap under "data", which the composer saves and shows.
		shadowOf(composer).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// Exactly one file is expected, so the folder must start empty, as a fresh test run gives.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "myImage").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
		assertEquals(saved[0].getName(), ShadowToast.getTextOfLatestToast());
		assertSame(photo, ((BitmapDrawable) camera.getDrawable()).getBitmap());
		assertEquals(View.VISIBLE, composer.findViewById(R.id.img_add).getVisibility());

	}
}
