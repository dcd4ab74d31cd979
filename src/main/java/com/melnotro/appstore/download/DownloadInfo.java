/*
 * Plain holder that ties one download row's widgets (status text, button, progress bar) to its
 * title, state value and checked flag, so one object reaches everything in that row.
 */
package com.melnotro.appstore.download;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下载信息
 */

public class DownloadInfo {

	private TextView statusText;

	/**
	 * Stays false until setChecked is called.
	 */
	private boolean isChecked;

	private Button button;

	private int state;

	private ProgressBar progressBar;

	private String title;

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setButton(Button button) {
		this.button = button;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public void setStatusText(TextView statusText) {
		this.statusText = statusText;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public Button getButton() {
		return button;
	}
	
	public boolean isChecked() {
		return isChecked;
	}
	
	public TextView getStatusText() {
		return statusText;
	}

}
