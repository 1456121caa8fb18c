/*
 * Button of the dialog shown once the download finishes: starts playing the video.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.content.DialogInterface;

public class VideoDoneListener implements DialogInterface.OnClickListener {
	private SimplePageVideo video;

	public VideoDoneListener(SimplePageVideo video) { this.video = video; }

	public void onClick(DialogInterface dialog, int which) {
		video.playVideo();
	}
}
