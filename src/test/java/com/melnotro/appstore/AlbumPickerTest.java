/*
 * Robolectric test of the picker flow. Four pictures are registered in three folders. The test
 * opens the album grid, opens the first album, toggles selections, confirms, and checks the
 * selected-images screen and both back buttons.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.activity.AlbumItemActivity;
import com.melnotro.appstore.activity.AlbumsActivity;
import com.melnotro.appstore.activity.SelectedImagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MediaStoreProvider.register();
		File root = Environment.getExternalStorageDirectory();
		// Folders and pictures are added in this order. a and c share DCIM/Camera, and d is in
		// another folder that is also called Camera.
		MediaStoreProvider.add(new File(root, "DCIM/Camera"), "a.png", 20);
		MediaStoreProvider.add(new File(root, "Pictures/Screenshots"), "b.png", 24);
		MediaStoreProvider.add(new File(root, "DCIM/Camera"), "c.png", 28);
		MediaStoreProvider.add(new File(root, "Download/Camera"), "d.png", 32);
	}

	@Test
	public void albumsPickAndShowSelectedImages() {
		// Opened twice: the second screen must still load all three albums, since each load runs a
		// new task.
		openAlbums();
		AlbumsActivity albums = openAlbums();
		GridView grid = (GridView) albums.findViewById(R.id.album_gridv);
		// Albums appear in first-seen order, and the two Camera folders stay separate: Camera with
		// a and c (2), Screenshots with b (1), Camera with d (1).
		assertEquals("Camera 2", cellText(grid, 0));
		assertEquals("Screenshots 1", cellText(grid, 1));
		assertEquals("Camera 1", cellText(grid, 2));
		// Waits until the first album's cover is a bitmap 20 wide, the number given with a.png,
		// its first picture.
		TestSupport.await(() -> width(grid.getChildAt(0), R.id.image) == 20);

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent next = shadowOf(albums).getNextStartedActivity();
		assertEquals(AlbumItemActivity.class.getName(), next.getComponent().getClassName());
		AlbumItemActivity item = Robolectric.buildActivity(AlbumItemActivity.class, next).setup().get();
		GridView images = (GridView) item.findViewById(R.id.album_item_gridv);
		// Two cells, for a.png and c.png.
		assertEquals(2, images.getChildCount());
		tap(images, 0);
		tap(images, 1);
		assertTrue(checked(images, 0) && checked(images, 1));
		// Tapping a again clears it, leaving only c checked.
		tap(images, 0);
		assertFalse(checked(images, 0));
		assertTrue(checked(images, 1));

		item.findViewById(R.id.sure).performClick();
		next = shadowOf(item).getNextStartedActivity();
		assertEquals(SelectedImagesActivity.class.getName(), next.getComponent().getClassName());
		Activity selected = Robolectric.buildActivity(SelectedImagesActivity.class, next).setup().get();
		GridView picked = (GridView) selected.findViewById(R.id.selected_images_gridv);
		// Only c was selected, so one cell shows, and its bitmap must reach width 28, the number
		// given with c.png.
		assertEquals(1, picked.getChildCount());
		TestSupport.await(() -> width(picked.getChildAt(0), R.id.selected_image_item) == 28);
		selected.findViewById(R.id.back).performClick();
		assertTrue(selected.isFinishing());
		item.findViewById(R.id.back).performClick();
		assertTrue(item.isFinishing());
	}

	private static AlbumsActivity openAlbums() {
		AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class).setup().get();
		GridView grid = (GridView) albums.findViewById(R.id.album_gridv);
		// The album query runs in the background, so the test waits for three cells before reading
		// the grid.
		TestSupport.await(() -> grid.getChildCount() == 3);
		return albums;
	}

	private static String cellText(GridView grid, int position) {
		View cell = grid.getChildAt(position);
		return ((TextView) cell.findViewById(R.id.name)).getText() + " " + ((TextView) cell.findViewById(R.id.count)).getText();
	}

	private static int width(View cell, int imageId) {
		Drawable drawable = ((ImageView) cell.findViewById(imageId)).getDrawable();
		// Returns -1 until a bitmap is set, so the waits keep polling.
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
	}

	private static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getChildAt(position), position, position);
		// Runs the main looper so the click's posted work finishes before the checkbox is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean checked(GridView grid, int position) {
		return ((CheckBox) grid.getChildAt(position).findViewById(R.id.check)).isChecked();
	}
}
