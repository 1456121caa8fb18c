/*
 * Handles the confirm button of the phone dialog: it closes the dialog, then opens the system
 * dialer through the main activity with a fixed number.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sollavan.mcd33183.HQCHApplication;

/**
 * 确认拨打文章简介页面提示的电话（DynArticleIntro的btn_phone对话框中的号码）
 */
public class PhoneDialogConfirmListener implements DialogInterface.OnClickListener {
	public PhoneDialogConfirmListener(View.OnClickListener owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// ACTION_DIAL only fills in the dialer; the user still has to place the call.
		HQCHApplication.mainActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4005550100")));
	}
}
