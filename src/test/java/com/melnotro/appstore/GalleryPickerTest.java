/*
 * Robolectric test for the picture picker. It registers a test MediaStore provider, adds pictures
 * of set sizes, and checks that only those of at least 102400 bytes appear in the grid. Taps
 * toggle each tile's check box and keep the count label and the OK button in step. OK starts the
 * screen named by the clazz extra and passes the chosen URIs.
 */
package com.melnotro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.melnotro.appstore.activity.AppFabiaotieziActivity;
import com.melnotro.appstore.activity.GridImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GalleryPickerTest {

	@Test
	public void picksPicturesOfAtLeast100KB() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MediaStoreProvider.register();
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		MediaStoreProvider.add(dir, "big1.png", 200);
		MediaStoreProvider.add(dir, "small.png", 60);
		Uri newer = MediaStoreProvider.add(dir, "big2.png", 190);
		// The sizes passed to add put two files at or above 102400 bytes and one below, so the
		// grid should hold two tiles.
		assertTrue(new File(dir, "big2.png").length() >= 102400 && new File(dir, "small.png").length() < 102400);

		Intent start = new Intent(RuntimeEnvironment.getApplication(), GridImage.class).putExtra("clazz", AppFabiaotieziActivity.class);
		GridImage picker = Robolectric.buildActivity(GridImage.class, start).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.sdcard);
		// The grid fills off the test thread, so the test waits for exactly the two large
		// pictures.
		TestSupport.await(() -> grid.getChildCount() == 2);
		assertEquals(View.GONE, picker.findViewById(R.id.load_layout).getVisibility());
		View ok = picker.findViewById(R.id.ok_btn);
		TextView num = (TextView) picker.findViewById(R.id.selected_num);
		// The OK button stays hidden until something is selected.
		assertEquals(View.GONE, ok.getVisibility());

		tap(grid, 0);
		assertEquals(View.VISIBLE, ok.getVisibility());
		assertEquals("已选择 1 张", num.getText().toString());
		tap(grid, 1);
		assertEquals("已选择 2 张", num.getText().toString());
		// A second tap on a tile unchecks it and lowers the count.
		tap(grid, 1);
		assertFalse(((CheckBox) grid.getChildAt(1).findViewById(R.id.select_btn)).isChecked());
		assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.select_btn)).isChecked());
		assertEquals("已选择 1 张", num.getText().toString());

		ok.performClick();
		Intent next = shadowOf(picker).getNextStartedActivity();
		assertEquals(AppFabiaotieziActivity.class.getName(), next.getComponent().getClassName());
		Object picked = next.getSerializableExtra("result_uris");
		// The extra's map is read through its private uriMap field. Its only value is big2's URI,
		// so grid position 0, the tile still checked, is the newer picture.
		Field uris = picked.getClass().getDeclaredField("uriMap");
		uris.setAccessible(true);
		assertEquals(Arrays.asList(newer.toString()), Arrays.asList(((Map<?, ?>) uris.get(picked)).values().toArray()));
		// Writing the extra to a stream fails unless it and its contents can be serialized.
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(picked); // as a device parcels the extra

		tap(grid, 0);
		assertEquals(View.GONE, ok.getVisibility());
		// With nothing checked, the OK button hides and the label is empty.
		assertEquals("", num.getText().toString());
	}

	private static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
	}
}
