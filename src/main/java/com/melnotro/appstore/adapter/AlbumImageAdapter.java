/*
 * Shows one album's images as thumbnails, each with a checkbox mirroring ImageItem.isChecked. It
 * calls ImageLoader.getInstance without init, so the loader must already be configured, as
 * AlbumAdapter's constructor does. The list is held by reference, so check changes made elsewhere
 * show after the next redraw.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.album.ImageItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class AlbumImageAdapter extends BaseAdapter {

	private List<ImageItem> images;
	
	private LayoutInflater inflater;
	
	private ImageLoader imageLoader;
	
	private DisplayImageOptions displayOptions;
	
	public AlbumImageAdapter(List<ImageItem> images, Context context){
		this.images = images;
		
		inflater = LayoutInflater.from(context);
		
		imageLoader = ImageLoader.getInstance();
		
		displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.album_default_loading_pic) 		//设置图片在下载期间显示的图片
        .showImageForEmptyUri(R.drawable.album_default_loading_pic)			//设置图片Uri为空或是错误的时候显示的图片
        .showImageOnFail(R.drawable.album_default_loading_pic)  			//设置图片加载/解码过程中错误时候显示的图片
        .cacheInMemory(true) 												//设置下载的图片是否缓存在内存中 
        .cacheOnDisk(true)													//设置下载的图片是否缓存在SD卡中
        .bitmapConfig(Bitmap.Config.ARGB_8888)  				//设置图片的解码类型 
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)      					//设置图片缩放方式 
        .build()                       									//构造完成
        
		;
	}
	
	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumItemHolder holder;
		// Views are inflated and cached only when no recycled view is offered.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.album_item_images_item_view, parent, false);
			holder = new AlbumItemHolder(this);
			holder.imageView = (ImageView)convertView.findViewById(R.id.image_item);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		}else{
			holder = (AlbumItemHolder)convertView.getTag();
		}
		
		// Loaded asynchronously; the loading drawable shows until the image arrives.
		imageLoader.displayImage("file://" + images.get(position).getImagePath(), holder.imageView, displayOptions);
		// Set on every bind because a recycled row still shows the previous item's check state.
		holder.checkBox.setChecked(images.get(position).isChecked());
		return convertView;
	}

}
