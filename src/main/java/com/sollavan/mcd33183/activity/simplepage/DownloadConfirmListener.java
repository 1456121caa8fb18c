/*
 * Confirm button of the download dialog: starts the video page's download of its video file.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.content.DialogInterface;

public class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private SimplePageVideo video;

	public DownloadConfirmListener(SimplePageVideo video) { this.video = video; }

	public void onClick(DialogInterface dialog, int which) {
		video.downVideoFile();
	}
}
