/*
 * Shows a short error toast when the video player fails.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.siru.origs.R;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
	private SimplePageVideo video;

	public VideoErrorListener(SimplePageVideo video) { this.video = video; }

	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(video, R.string.simple_videoError, Toast.LENGTH_SHORT).show();
		// Returning true marks the error as handled, so MediaPlayer does not then call the
		// completion listener and navigate away.
		return true;
	}
}
