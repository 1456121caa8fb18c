/*
 * Handles the comment post button: blank input gets a toast, and anything else is submitted
 * through DynComment.subData, after which the soft keyboard is shown if the clicked view holds
 * focus and hidden if not.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SubmitClickListener implements View.OnClickListener {
	final DynComment comment;

	SubmitClickListener(DynComment dynComment) {
		this.comment = dynComment;
	}

	@Override
	public void onClick(View v) {
		// Trimming makes whitespace-only input such as "  " count as empty.
		if ("".equals(comment.et_content.getText().toString().trim())) {
			comment.showToast("请填写评论");
		} else {
			comment.subData(comment.et_content.getText().toString());
			if (v.hasFocus()) {
				((InputMethodManager) comment.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(comment.et_content, InputMethodManager.SHOW_FORCED);
			} else {
				((InputMethodManager) comment.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(comment.et_content.getWindowToken(), 0);
			}
		}
	}
}
