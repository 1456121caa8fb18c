/*
 * Dialog button listener that only dismisses the dialog it is called for, whichever button was
 * pressed.
 */
package com.sollavan.mcd33183;

import android.content.DialogInterface;

/**
 * 关闭关于对话框
 */
public class AboutDialogOkListener implements DialogInterface.OnClickListener {
	public AboutDialogOkListener(Main main) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
