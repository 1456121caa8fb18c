/*
 * A dialog button listener that starts the download of the captured app through the captured
 * adapter.
 */
package com.nd.dianjin.other;

import android.content.DialogInterface;

/** 确认重复下载 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	/**
	 * The adapter and app are captured when the dialog is built and are used when the button is
	 * pressed.
	 */
	private final OfferAppAdapter adapter;
	private final AppInfo app;

	ConfirmClickListener(OfferAppAdapter adapter, AppInfo app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.downloadApp(app);
	}
}
