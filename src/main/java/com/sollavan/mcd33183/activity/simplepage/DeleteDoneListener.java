/*
 * Button of the dialog shown after deletion: only closes the dialog.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.content.DialogInterface;

public class DeleteDoneListener implements DialogInterface.OnClickListener {
	public DeleteDoneListener(SimplePageVideo video) { }

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
