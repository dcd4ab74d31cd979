/*
 * Checks the comment before sending, in this order: empty text, text over 100 characters, and a
 * missing rating each get a toast. submitComment runs only when all three checks pass.
 */
package com.melnotro.appstore.diyview;

import android.view.View;
import android.widget.Toast;

class PinglunSubmitClickListener implements View.OnClickListener {

	final PinglunDialog dialog;

	PinglunSubmitClickListener(PinglunDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.content = dialog.commentEdit.getEditableText().toString();
		if (dialog.content == null || "".equals(dialog.content)) {
			Toast.makeText(dialog.context, "请输入评论内容", Toast.LENGTH_SHORT).show();
		} else if (dialog.content.length() > 100) {
			Toast.makeText(dialog.context, "输入内容不得超过100个字", Toast.LENGTH_SHORT)
					.show();
		} else if("0".equals(dialog.starLevel)){
			Toast.makeText(dialog.context, "请评星级", Toast.LENGTH_SHORT).show();
		} else{
			// 提交评论数据
			dialog.submitComment();
		}
	}
}
