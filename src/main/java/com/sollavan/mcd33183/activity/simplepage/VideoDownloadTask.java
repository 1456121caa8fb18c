/*
 * Downloads the page's video from downURL followed by the video name into a file of that name in
 * the resource directory. Progress goes to the page's handler: first the total size, then the
 * running byte count after each read, then a stop or failure message. The downloading flag set
 * here is cleared by VideoHandler when the stop or failure message arrives.
 */
package com.sollavan.mcd33183.activity.simplepage;

import com.sollavan.mcd.vo.simplepage.SimplePageVideoVo;
import com.sollavan.mcd33183.HQCHApplication;

import java.io.*;
import java.net.*;

/** 下载视频文件（downURL+video）到资源目录，进度发给页面的handler */
public class VideoDownloadTask implements Runnable {
	private SimplePageVideo video;

	public VideoDownloadTask(SimplePageVideo video) { this.video = video; }

	public void run() {
		SimplePageVideo.setDownLoading(video, true);
		SimplePageVideoVo vo = SimplePageVideo.getPageItem(video);
		File file = new File(HQCHApplication.instance.getResourceDir(), vo.getVideo());
		try {
			URLConnection con = new URL(vo.getDownURL() + vo.getVideo()).openConnection();
			InputStream in = con.getInputStream();
			// getContentLength is -1 when the server sends no length.
			send(SimplePageVideo.GUI_TOTALSIZE_NOTIFIER, con.getContentLength());
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n, done = 0;
			// read returns -1 at the end, and each pass writes up to 8192 bytes, so a 20000-byte
			// file read in full chunks reports 8192, 16384 and then 20000.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
				done += n;
				send(SimplePageVideo.GUI_THREADING_NOTIFIER, done);
			}
			out.close();
			in.close();
			send(SimplePageVideo.GUI_STOP_NOTIFIER, done);
		} catch (IOException e) {
			// A partly written file is deleted before the failure is reported.
			file.delete();
			send(SimplePageVideo.GUI_FAILD, 0);
		}
	}

	private void send(int what, int arg) {
		// The byte count travels in arg1; arg2 is always 0.
		video.handler.obtainMessage(what, arg, 0).sendToTarget();
	}
}
