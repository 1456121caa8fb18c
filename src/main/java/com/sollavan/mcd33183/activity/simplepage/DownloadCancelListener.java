/*
 * Cancel button of the download dialog: instead of downloading, it leaves the video page.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.content.DialogInterface;

import com.sollavan.mcd.vo.simplepage.SimplePageVideoVo;

public class DownloadCancelListener implements DialogInterface.OnClickListener {
	private SimplePageVideo video;

	public DownloadCancelListener(SimplePageVideo video) { this.video = video; }

	public void onClick(DialogInterface dialog, int which) {
		SimplePageVideoVo vo = SimplePageVideo.getPageItem(video);
		// A positive nTemplateid names a next page to open; 0 or below returns to the previous
		// page, so nTemplateid 0 goes back.
		if (vo.getnTemplateid() > 0)
			SimplePageVideo.navigateNext(video, vo.getnTemplateid(), vo.getnPageid(), false);
		else
			SimplePageVideo.returnToPreviousPage(video);
	}
}
