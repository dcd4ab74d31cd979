/*
 * Shows the posts list from fragment_mytiezi_fabiao: the view is inflated anew on each creation,
 * and its ListView gets a TieziAdapter built from the host activity.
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
import com.melnotro.appstore.adapter.TieziAdapter;

/**
 * 我发表的帖子界面
 */
public class TieziFabiaoFragment extends Fragment {

	private ListView tieziListView;
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mytiezi_fabiao, container, false);
		tieziListView = (ListView) view.findViewById(R.id.lv_tiezi_fabiao);
		context = getActivity();
		// The adapter receives only the context, so the rows it shows come from the adapter
		// itself, not from this fragment.
		TieziAdapter adapter = new TieziAdapter(context);
		tieziListView.setAdapter(adapter);
		return view;
	}

}
