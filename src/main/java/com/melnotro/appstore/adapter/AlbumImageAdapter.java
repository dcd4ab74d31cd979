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
import com.b.a.b.a.e;
import com.b.a.b.d_2;
import com.b.a.b.f;
import com.b.a.b.g;

import java.util.List;

public class AlbumImageAdapter extends BaseAdapter {

	private List<ImageItem> images;
	
	private LayoutInflater inflater;
	
	private g imageLoader;
	
	private d_2 displayOptions;
	
	public AlbumImageAdapter(List<ImageItem> images, Context context){
		this.images = images;
		
		inflater = LayoutInflater.from(context);
		
		imageLoader = com.b.a.b.g.a();
		
		displayOptions = new f()
        .a(R.drawable.album_default_loading_pic) 		//设置图片在下载期间显示的图片
        .b(R.drawable.album_default_loading_pic)			//设置图片Uri为空或是错误的时候显示的图片
        .c(R.drawable.album_default_loading_pic)  			//设置图片加载/解码过程中错误时候显示的图片
        .a(true) 												//设置下载的图片是否缓存在内存中 
        .b(true)													//设置下载的图片是否缓存在SD卡中
        .a(Bitmap.Config.ARGB_8888)  				//设置图片的解码类型 
        .a(e.IN_SAMPLE_INT)      					//设置图片缩放方式 
        .a()                       									//构造完成
        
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
		if(convertView == null){
			convertView = inflater.inflate(R.layout.album_item_images_item_view, parent, false);
			holder = new AlbumItemHolder(this);
			holder.imageView = (ImageView)convertView.findViewById(R.id.image_item);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		}else{
			holder = (AlbumItemHolder)convertView.getTag();
		}
		
		imageLoader.a("file://" + images.get(position).getImagePath(), holder.imageView, displayOptions);
		holder.checkBox.setChecked(images.get(position).isSelected());
		return convertView;
	}

}
