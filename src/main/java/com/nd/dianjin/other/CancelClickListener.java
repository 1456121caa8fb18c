/*
 * A dialog button listener that only dismisses the dialog.
 */
package com.nd.dianjin.other;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(OfferAppAdapter adapter) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
