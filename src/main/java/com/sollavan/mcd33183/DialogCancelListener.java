/*
 * Finishes Main when the dialog is cancelled, for example with the back key, so cancelling acts
 * the same as choosing to exit.
 */
package com.sollavan.mcd33183;

import android.content.DialogInterface;

/**
 * 取消没有存储卡的对话框时也退出
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
	private final Main main;

	public DialogCancelListener(Main main) {
		this.main = main;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		main.finish();
	}
}
