/*
 * Button of the file-not-found dialog: only closes the dialog.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.content.DialogInterface;

public class FileNotExistsListener implements DialogInterface.OnClickListener {
	public FileNotExistsListener(SimplePageVideo video) { }

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
