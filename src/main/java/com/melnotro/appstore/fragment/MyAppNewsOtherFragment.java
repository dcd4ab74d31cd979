/*
 * Shows a list backed by a NewsAdapter built only from the activity context, inflating a fresh
 * layout on every onCreateView.
 */
package com.melnotro.appstore.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.adapter.NewsAdapter;

public class MyAppNewsOtherFragment extends Fragment {
	private Context context;
	private ListView listView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_myappnews_other, container,false);
		listView = (ListView) view.findViewById(R.id.lv_myappnews_other);
		context = getActivity();
		// The adapter gets no data from this fragment; its rows come from NewsAdapter alone.
		NewsAdapter adapter = new NewsAdapter(context);
		listView.setAdapter(adapter);
		return view;
	}
	
}
