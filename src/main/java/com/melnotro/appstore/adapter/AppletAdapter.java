/*
 * Feeds a grid of Applet entries. getView reuses rows through an AppletHolder kept in the view
 * tag, then fills each row from the Applet at that position. Each row gets an icon through the
 * owning activity's showImage, a shortened name, the category, a free or paid label, a download
 * count and a five-star rating from setStars. The context given to the constructor doubles as the
 * BaseActivity used for icons.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.BaseActivity;
import com.melnotro.appstore.diyview.MyImageView;
import com.melnotro.appstore.entity.Applet;

import java.util.ArrayList;

public class AppletAdapter extends BaseAdapter {
	private ArrayList<Applet> applets;
	private Context context;
	private BaseActivity activity;
	
	public AppletAdapter(Context context,ArrayList<Applet> applets){
		this.context = context;
		this.applets = applets;
		// The context has to be a BaseActivity, otherwise this cast throws ClassCastException.
		this.activity = (BaseActivity) context;
	}
	
	/**
	 * Lights the first num stars and dims the rest, for "1" to "5". Any other value, null
	 * included, dims all five, so a recycled row does not keep the previous item's stars.
	 */
	private void setStars(String num,ImageView img1,ImageView img2,ImageView img3,ImageView img4,ImageView img5){
		if ("1".equals(num)) {
			img1.setImageResource(R.drawable.star_select);
			img2.setImageResource(R.drawable.star_unselect);
			img3.setImageResource(R.drawable.star_unselect);
			img4.setImageResource(R.drawable.star_unselect);
			img5.setImageResource(R.drawable.star_unselect);
		}else if ("2".equals(num)) {
			img1.setImageResource(R.drawable.star_select);
			img2.setImageResource(R.drawable.star_select);
			img3.setImageResource(R.drawable.star_unselect);
			img4.setImageResource(R.drawable.star_unselect);
			img5.setImageResource(R.drawable.star_unselect);
		}else if ("3".equals(num)) {
			img1.setImageResource(R.drawable.star_select);
			img2.setImageResource(R.drawable.star_select);
			img3.setImageResource(R.drawable.star_select);
			img4.setImageResource(R.drawable.star_unselect);
			img5.setImageResource(R.drawable.star_unselect);
		}else if ("4".equals(num)) {
			img1.setImageResource(R.drawable.star_select);
			img2.setImageResource(R.drawable.star_select);
			img3.setImageResource(R.drawable.star_select);
			img4.setImageResource(R.drawable.star_select);
			img5.setImageResource(R.drawable.star_unselect);
		}else if ("5".equals(num)) {
			img1.setImageResource(R.drawable.star_select);
			img2.setImageResource(R.drawable.star_select);
			img3.setImageResource(R.drawable.star_select);
			img4.setImageResource(R.drawable.star_select);
			img5.setImageResource(R.drawable.star_select);
		}else {
			img1.setImageResource(R.drawable.star_unselect);
			img2.setImageResource(R.drawable.star_unselect);
			img3.setImageResource(R.drawable.star_unselect);
			img4.setImageResource(R.drawable.star_unselect);
			img5.setImageResource(R.drawable.star_unselect);
		}
	}
	
	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the grid to redraw.
	 */
	public void setApplets(ArrayList<Applet> applets) {
		this.applets = applets;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid requests no rows.
		if (applets != null && applets.size() > 0) {
			return applets.size();
		}else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return applets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppletHolder holder;
		if (convertView == null) {
			// Inflating with a null root ignores the layout_ attributes on the item layout's root
			// element.
			convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_gv_item, null);
			holder = new AppletHolder();
			holder.image = (MyImageView) convertView.findViewById(R.id.img_app);
			holder.appName = (TextView) convertView.findViewById(R.id.tv_app_name);
			holder.category = (TextView) convertView.findViewById(R.id.tv_type);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_isfree);
			holder.downloadView = (TextView) convertView.findViewById(R.id.tv_download_num);
			holder.star1 = (ImageView) convertView.findViewById(R.id.img_star1);
			holder.star2 = (ImageView) convertView.findViewById(R.id.img_star2);
			holder.star3 = (ImageView) convertView.findViewById(R.id.img_star3);
			holder.star4 = (ImageView) convertView.findViewById(R.id.img_star4);
			holder.star5 = (ImageView) convertView.findViewById(R.id.img_star5);
			convertView.setTag(holder);
		}else {
			holder = (AppletHolder) convertView.getTag();
		}
		
		// The icon request is made on every bind, recycled rows included.
		activity.showImage(holder.image, applets.get(position).getIcon_url());
		String app_name = applets.get(position).getApp_name();
		
		// Names longer than five characters keep their first four plus "...": "ABCDEF" becomes
		// "ABCD...". "ABCDE" and null pass unchanged, and setText(null) shows empty text.
		if (app_name != null && app_name.length()>5) {
			app_name = app_name.substring(0, 4)+"...";
		}
		holder.appName.setText(app_name);
		holder.category.setText(applets.get(position).getCategory());
		// Only the exact string "0" reads as free; null or any other value, such as "0.00", shows
		// 付费.
		if ("0".equals(applets.get(position).getPrice())) {
			holder.priceView.setText("免费");
		}else {
			holder.priceView.setText("付费");
		}
		holder.downloadView.setText(applets.get(position).getDown_count()+"人下载");
		// The star level is matched as a string, so "3" lights three stars while "3.5" dims all
		// five.
		setStars(applets.get(position).getStar_level(), holder.star1, holder.star2, holder.star3, holder.star4, holder.star5);
		return convertView;
	}

}
