/*
 * Shows a list screen from fragment_myjifen_count: the view is inflated anew on each creation, and
 * its ListView gets a JifenAdapter built from the host activity.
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
import com.melnotro.appstore.adapter.JifenAdapter;

/**
 * 我的积分界面
 */
public class MyJifenFragment extends Fragment {
	private ListView jifenListView;
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		View view = inflater.inflate(R.layout.fragment_myjifen_count, container, false);
		jifenListView = (ListView) view.findViewById(R.id.lv_myjifen);
		// The adapter receives only the context, so the rows it shows come from the adapter
		// itself, not from this fragment.
		JifenAdapter adapter = new JifenAdapter(context);
		jifenListView.setAdapter(adapter);
		return view;
	}

}
