/*
 * Shows the chosen ImageItem list, one image per row. Each image is loaded from its local path
 * through the Universal Image Loader singleton, using options built once in the constructor. Rows
 * are recycled through a SelectedImageHolder stored in the view tag.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.album.ImageItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class SelectedImagesAdapter extends BaseAdapter{
	
	private ArrayList<ImageItem> selectedImages ;
	private LayoutInflater inflater ;
	private ImageLoader imageLoader ;
	private DisplayImageOptions displayOptions ;
	public SelectedImagesAdapter(Context context , ArrayList<ImageItem> selectedImages) {
		this.selectedImages = selectedImages ;
		inflater = LayoutInflater.from(context) ;
		// The shared ImageLoader must already have been initialised with a configuration
		// elsewhere; displayImage throws otherwise.
		imageLoader = ImageLoader.getInstance () ;
		// The same loading picture serves for loading, empty URI and failure. IN_SAMPLE_INT
		// downsamples by a whole-number factor to fit the view, and ARGB_8888 keeps four bytes per
		// pixel.
		displayOptions = new DisplayImageOptions.Builder ()
							.showImageOnLoading(R.drawable.album_default_loading_pic)
							.showImageForEmptyUri(R.drawable.album_default_loading_pic)
							.showImageOnFail(R.drawable.album_default_loading_pic)
							.cacheInMemory(true)
							.cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888)
							.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
							.build () ;
	}
	@Override
	public int getCount() {
		// There is no null check here, so the list passed to the constructor must not be null.
		return selectedImages.size() ;
	}

	@Override
	public Object getItem(int position) {
		return selectedImages.get(position) ;
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectedImageHolder holder ;
		if (convertView == null ) {
			convertView = inflater.inflate(R.layout.selected_images_adapter_item, parent , false) ;
			holder = new SelectedImageHolder(this) ;
			holder.imageView = (ImageView) convertView.findViewById(R.id.selected_image_item) ;
			convertView.setTag(holder) ;
		}else {
			holder = (SelectedImageHolder) convertView.getTag() ;
		}
		imageLoader.displayImage("file://"+selectedImages.get(position).getImagePath(), holder.imageView, displayOptions) ;
		return convertView ;
	}

}
