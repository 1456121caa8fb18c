/*
 * Closes the phone-call confirmation dialog when its cancel button is pressed, without placing any
 * call.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.content.DialogInterface;
import android.view.View;

/**
 * 取消拨打电话
 */
public class PhoneDialogCancelListener implements DialogInterface.OnClickListener {
	public PhoneDialogCancelListener(View.OnClickListener owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
