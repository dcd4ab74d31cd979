/*
 * Inflates fragment_myguize without attaching it to the container, leaving the framework to attach
 * it, and keeps the host activity in context. It sets up no listeners or data.
 */
package com.melnotro.appstore.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnotro.appstore.R;

/**
 * 我的规则界面
 */
public class MyGuizeFragment extends Fragment {
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_myguize, container, false);
		context = getActivity();


		return view;
	}

}
