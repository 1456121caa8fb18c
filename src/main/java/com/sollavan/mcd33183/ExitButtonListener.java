/*
 * Dialog button listener that finishes Main, whichever button it is attached to.
 */
package com.sollavan.mcd33183;

import android.content.DialogInterface;

/**
 * 没有存储卡时退出
 */
public class ExitButtonListener implements DialogInterface.OnClickListener {
	private final Main main;

	public ExitButtonListener(Main main) {
		this.main = main;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		main.finish();
	}
}
