/*
 * Receives VideoDownloadTask's progress messages and drives the page's progress dialog. The
 * total-size message sets the dialog's maximum and the running count sets its progress. Any other
 * message ends the download: it closes the dialog and clears the downloading flag, then either
 * calls downVideoDone or shows a failure toast.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.siru.origs.R;

/** 视频下载的进度：总大小、已下载、完成、失败（SimplePageVideo的GUI_消息） */
public class VideoHandler extends Handler {
	private SimplePageVideo video;

	public VideoHandler(SimplePageVideo video) {
		// Binding to the main looper runs the dialog updates on the UI thread even when messages
		// are sent from another thread.
		super(Looper.getMainLooper());
		this.video = video;
	}

	public void handleMessage(Message msg) {
		ProgressDialog dialog = SimplePageVideo.getProgressDialog(video);
		if (msg.what == SimplePageVideo.GUI_TOTALSIZE_NOTIFIER)
			dialog.setMax(msg.arg1);
		else if (msg.what == SimplePageVideo.GUI_THREADING_NOTIFIER)
			dialog.setProgress(msg.arg1);
		else {
			dialog.dismiss();
			SimplePageVideo.setDownLoading(video, false);
			if (msg.what == SimplePageVideo.GUI_STOP_NOTIFIER)
				video.downVideoDone();
			else
				Toast.makeText(video, R.string.simple_downFail, Toast.LENGTH_SHORT).show();
		}
	}
}
