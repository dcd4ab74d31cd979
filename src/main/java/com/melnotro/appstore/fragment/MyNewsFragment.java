/*
 * Inflates the fragment_mynews layout afresh on every onCreateView, returns it as is and keeps the
 * activity as its context.
 */
package com.melnotro.appstore.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnotro.appstore.R;

public class MyNewsFragment extends Fragment {
	private Context context;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mynews, container,false);
		context = getActivity();
		return view;
	}
	
	
}
