/*
 * Cancel button of the delete dialog: only closes the dialog and leaves the video file in place.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
	public DeleteCancelListener(SimplePageVideo video) { }

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
