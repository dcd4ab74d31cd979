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
import com.melnotro.appstore.album.ImageItem;
import com.b.a.b.a.e;
import com.b.a.b.d_2;
import com.b.a.b.f;
import com.b.a.b.g;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<Album> albums;

	private g imageLoader = g.a();

	private String tag = AlbumAdapter.class.getSimpleName();
	
	private d_2 displayOptions;

	public AlbumAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		albums = new ArrayList<Album>();

		imageLoader.a(new com.b.a.b.j(context).a(3)
				.a().a(new com.b.a.a.a.b.c())
				.a(com.b.a.b.a.j.LIFO).a(96, 120)
				.b());
		
		displayOptions = new f()
        .a(R.drawable.album_default_loading_pic) 		//设置图片在下载期间显示的图片
        .b(R.drawable.album_default_loading_pic)			//设置图片Uri为空或是错误的时候显示的图片
        .c(R.drawable.album_default_loading_pic)  			//设置图片加载/解码过程中错误时候显示的图片
        .a(true) 												//设置下载的图片是否缓存在内存中 
        .b(true)													//设置下载的图片是否缓存在SD卡中
        .a(Bitmap.Config.RGB_565)  				//设置图片的解码类型 
        .a(e.IN_SAMPLE_INT)      					//设置图片缩放方式 
        .a()                       									//构造完成
        
		;
	}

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

		
		holder.countView.setText(albums.get(position).getImageCount() + "");
		holder.nameView.setText(albums.get(position).getName());
		imageLoader.a("file://" + ((ImageItem) albums.get(position).getImageList().get(0)).getImagePath(),
				holder.imageView,
				displayOptions);
		return convertView;
	}

}
