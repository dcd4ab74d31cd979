/*
 * Lists albums, one row each with a cover thumbnail, the album name and its image count. The cover
 * is the first image's local path, loaded asynchronously through the Universal Image Loader
 * singleton, which the constructor configures globally. setAlbums only swaps the list reference,
 * so the caller must call notifyDataSetChanged for the list to redraw.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.album.Album;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<Album> albums;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	private String tag = AlbumAdapter.class.getSimpleName();
	
	private DisplayImageOptions displayOptions;

	public AlbumAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		albums = new ArrayList<Album>();

		// Global loader setup: three worker threads, a LIFO queue so the most recently requested
		// rows load first, one cached size per image, in-memory decoding bounded to 96 by 120, and
		// MD5-named disk files. AlbumImageAdapter uses the same singleton without calling init.
		imageLoader.init(new ImageLoaderConfiguration.Builder(context).threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).memoryCacheExtraOptions(96, 120)
				.build());
		
		// RGB_565 takes two bytes per pixel instead of four, halving thumbnail memory; every
		// placeholder is the same loading drawable.
		displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.album_default_loading_pic) 		//设置图片在下载期间显示的图片
        .showImageForEmptyUri(R.drawable.album_default_loading_pic)			//设置图片Uri为空或是错误的时候显示的图片
        .showImageOnFail(R.drawable.album_default_loading_pic)  			//设置图片加载/解码过程中错误时候显示的图片
        .cacheInMemory(true) 												//设置下载的图片是否缓存在内存中 
        .cacheOnDisk(true)													//设置下载的图片是否缓存在SD卡中
        .bitmapConfig(Bitmap.Config.RGB_565)  				//设置图片的解码类型 
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)      					//设置图片缩放方式 
        .build()                       									//构造完成
        
		;
	}

	/**
	 * Keeps the list by reference; passing null makes getCount throw.
	 */
	public void setAlbums(List<Album> albums) {
		this.albums = albums;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumHolder holder;
		if (convertView == null) {
			holder = new AlbumHolder(this);
			convertView = inflater.inflate(R.layout.ablums_adapter_item, parent, false);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.image);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			
			convertView.setTag(holder);
		} else {
			holder = (AlbumHolder) convertView.getTag();
		}

		
		// Appending an empty string turns the count into text, so the CharSequence overload of
		// setText is used rather than the resource-id one.
		holder.countView.setText(albums.get(position).getImageCount() + "");
		holder.nameView.setText(albums.get(position).getName());
		imageLoader.displayImage("file://" + albums.get(position).getImages().get(0).getImagePath(),
				holder.imageView,
				displayOptions);
		return convertView;
	}

}
