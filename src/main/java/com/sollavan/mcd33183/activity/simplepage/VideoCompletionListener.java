/*
 * Runs when video playback ends and chooses where to go next.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.media.MediaPlayer;

import com.sollavan.mcd.vo.simplepage.SimplePageVideoVo;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	private SimplePageVideo video;

	public VideoCompletionListener(SimplePageVideo video) { this.video = video; }

	public void onCompletion(MediaPlayer mp) {
		SimplePageVideoVo vo = SimplePageVideo.getPageItem(video);
		// Uses the same rule as the download cancel: a positive nTemplateid opens that page
		// through navigateNextAlt; otherwise returnToPreviousPageAlt goes back.
		if (vo.getnTemplateid() > 0)
			SimplePageVideo.navigateNextAlt(video, vo.getnTemplateid(), vo.getnPageid(), false);
		else
			SimplePageVideo.returnToPreviousPageAlt(video);
	}
}
