/*
 * Screen for composing a post with text and a photo. onCreate wires the album, camera, add and
 * keyboard buttons and the text field to listeners that receive this activity, and it watches the
 * root layout for size changes. When a result comes back as RESULT_OK, the Bitmap in the "data"
 * extra is saved as a timestamped JPEG under myImage on external storage. The bitmap is then shown
 * on the camera button, the add button is shown and the album button is hidden.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melnotro.appstore.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class AppFabiaotieziActivity extends BaseActivity {
	Handler photoBarHandler = new AppFabiaotieziHandler(this);
	private EditText contentEdit;
	RelativeLayout photoContainer;
	RelativeLayout photoContainerTwo;
	RelativeLayout cameraView;
	private Button keyboardButton;// 键盘
	private ImageView albumButton;// 打开相册
	private ImageView cameraButton;// 打开照相
	private ImageView addButton;
	/**
	 * These two floats are package-visible and never assigned in this class.
	 */
	float rootHeight;
	float keyboardHeight;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not examined, so every OK result takes this path; cancelled or failed
		// results change nothing.
		if (resultCode == RESULT_OK) {
			String sdStatus = Environment.getExternalStorageState();
			// Returning here leaves the bitmap neither saved nor shown.
			if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
				Log.i("TestFile", "SD card is not avaiable/writeable right now.");
				return;
			}
			// The yyyyMMdd_HHmmss pattern has one-second resolution, so two photos taken in the
			// same second get the same name and the second write replaces the first.
			String name = new DateFormat().format("yyyyMMdd_HHmmss",
					Calendar.getInstance(Locale.CHINA))
					+ ".jpg";
			Toast.makeText(AppFabiaotieziActivity.this, name,
					Toast.LENGTH_LONG).show();
			Bundle bundle = data.getExtras();
			Bitmap bitmap = (Bitmap) bundle.get("data");// 获取相机返回的数据，并转换为图片格式

			FileOutputStream fout = null;

			File file = new File(Environment.getExternalStorageDirectory(), "myImage");
			file.mkdirs();// 创建文件夹
			String filename = file + "/" + name;

			try {
				fout = new FileOutputStream(filename);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				// Flush and close run even when opening the file failed, thanks to the null check.
				// A failed save is only printed, and the bitmap is still displayed below.
				try {
					if (fout != null) {
						fout.flush();
						fout.close();// 关闭文件流
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			cameraButton.setImageBitmap(bitmap);
			addButton.setVisibility(View.VISIBLE);
			albumButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 
	 * 页面 初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fabiaotiezi);
		contentEdit = (EditText) findViewById(R.id.et_fabiao_content);
		photoContainer = (RelativeLayout) findViewById(R.id.view_fabiao_content_photo);
		photoContainerTwo = (RelativeLayout) findViewById(R.id.view_fabiao_content_photo1);
		cameraView = (RelativeLayout) findViewById(R.id.view_camera);
		keyboardButton = (Button) findViewById(R.id.img_keyboard);
		albumButton = (ImageView) findViewById(R.id.img_Photo_album);
		cameraButton = (ImageView) findViewById(R.id.img_photograph);
		addButton = (ImageView) findViewById(R.id.img_add);
		addButton.setOnClickListener(new DevelopingToastListener(this));
		cameraButton.setOnClickListener(new CameraCaptureListener(this));
		albumButton.setOnClickListener(new OpenAlbumsListener(AppFabiaotieziActivity.this));
		keyboardButton.setOnClickListener(new HideKeyboardListener(this));
		contentEdit.setOnClickListener(new StartWorkerListener(this));
		final RelativeLayout rootview = (RelativeLayout) findViewById(R.id.rootview);
		// A global layout listener fires on every layout pass of the root, including the pass
		// after the soft keyboard resizes it.
		rootview.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootview));
	}

}
