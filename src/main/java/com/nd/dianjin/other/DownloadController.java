/*
 * Runs each download URL on its own thread, which writes a ".tmp" file and resumes from its
 * current length with an HTTP Range request. workers holds the one thread allowed to touch a URL's
 * file, and pause or cancel work only by removing that entry. Stored AppInfo state is changed only
 * on the main thread through update, which broadcasts the change. When a thread ends, its final
 * post either renames the file and marks the app downloaded or marks it paused.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.nd.dianjin.other.OfferWallConstants.AppInstallState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载引擎: 每个下载地址一个线程, 先写到 ".tmp" 文件, 继续下载时从已有的长度接着下. 状态和进度只在主线程里改,
 * 改后广播 ACTION_DOWNLOAD 给 DownloadReceiver. 暂停或取消就是把线程从 workers 里拿掉, 线程随后自己停下.
 */
class DownloadController {
	/**
	 * The entry for a URL acts as the token checked before every file write, and the map's monitor
	 * also guards file creation, writes, length reads and deletion.
	 */
	private static final ConcurrentHashMap<String, Thread> workers = new ConcurrentHashMap<String, Thread>();
	/**
	 * Progress updates and the final state are posted here, so AppInfo changes happen on the main
	 * thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	static void startDownload(Context context, String url, String name) {
		// Deletes any finished or partial file first, so the download below starts at byte 0.
		DownloadFileRemover.removeDownloadFile(context, url);
		resumeDownload(context, url);
	}

	static void resumeDownload(Context context, final String url) {
		// The application context keeps the worker from holding an activity.
		final Context appContext = context.getApplicationContext();
		Thread worker = new Thread() {
			@Override
			public void run() {
				fetch(appContext, url, this);
			}
		};
		// Registered before start so the new thread passes its own checks. Any earlier thread for
		// the same URL is replaced and stops at its next write.
		workers.put(url, worker);
		// Progress -1 keeps the stored progress, so a resumed download still shows where it
		// stopped.
		update(appContext, url, AppInstallState.APP_DOWNLOADING, -1);
		worker.start();
	}

	static void pauseDownload(Context context, String url) {
		// Removing the entry is enough to stop the worker: its next write fails the check, and its
		// final post returns early.
		workers.remove(url);
		update(context, url, AppInstallState.APP_DOWNLOAD_PAUSE, -1);
	}

	static void cancelDownload(Context context, String url) {
		// Holding the lock means no write can land between the removal and the file deletion.
		synchronized (workers) {
			workers.remove(url);
			DownloadFileRemover.removeDownloadFile(context, url);
		}
		// Sets the app to not installed with progress 0 and broadcasts the change, then drops and
		// persists the record.
		AppInfo app = update(context, url, AppInstallState.APP_NOT_INSTALLED, 0);
		DownloadBeanStore.getInstance().removeDownloadBean(app);
		DownloadBeanStore.getInstance().save();
	}

	/** 改这个地址的应用的状态和进度 (负数不改进度) 并广播 */
	private static AppInfo update(Context context, String url, AppInstallState state, float progress) {
		// Requires a stored record for the URL.
		AppInfo app = DownloadBeanStore.getInstance().getDownloadBeanByUrl(url);
		app.setAppInstallState(state);
		if (progress >= 0) {
			app.setProgress(progress);
		}
		// setPackage keeps the broadcast inside this app.
		context.sendBroadcast(new Intent(OfferWallConstants.ACTION_DOWNLOAD).setPackage(context.getPackageName()).putExtra("download", app));
		return app;
	}

	/** 下载线程 */
	private static void fetch(final Context context, final String url, final Thread self) {
		final File tmp = DownloadedFileChecker.file(context, url, ".tmp");
		boolean complete = false;
		try {
			long done;
			synchronized (workers) {
				// Reading under the lock means the length is never read in the middle of a
				// cancel's removal and deletion.
				done = tmp.length();
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Asks only for the bytes not yet stored; for example, with 1000 bytes on disk the
			// header is "bytes=1000-".
			connection.setRequestProperty("Range", "bytes=" + done + "-");
			int code = connection.getResponseCode();
			// 416: 暂停前其实已经下载完整
			complete = code == 416;
			if (!complete) {
				// Any status other than 206 means the whole file is coming, so writing restarts at
				// byte 0 and open truncates the file.
				if (code != 206) {
					done = 0;
				}
				// The Content-Length of a 206 response covers only the rest of the file, so the
				// bytes on disk are added to it; 1000 done plus 3000 remaining gives a total of
				// 4000.
				long total = done + connection.getContentLength();
				InputStream in = connection.getInputStream();
				try {
					// Throws when this thread is no longer current, so a stopped thread never
					// creates or truncates the file.
					OutputStream out = open(url, self, tmp, done > 0);
					try {
						byte[] buffer = new byte[8192];
						int n;
						// The loop ends at end of stream or when write reports that this thread
						// has been replaced or stopped.
						while ((n = in.read(buffer)) > 0 && write(url, self, out, buffer, n)) {
							done += n;
							// For example, 2000 of 4000 bytes gives a progress of 0.5.
							final float progress = done / (float) total;
							handler.post(new Runnable() {
								@Override
								public void run() {
									// Drops progress reported by a worker that has been paused,
									// cancelled or replaced.
									if (workers.get(url) == self) {
										update(context, url, AppInstallState.APP_DOWNLOADING, progress);
									}
								}
							});
						}
						// A stopped write leaves n positive, so complete stays false.
						complete = n <= 0;
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			Logger.log("download", e.toString());
		}
		final boolean ok = complete;
		handler.post(new Runnable() {
			@Override
			public void run() {
				// 已暂停或取消的下载不再改状态
				if (!workers.remove(url, self)) {
					return;
				}
				// A failed rename leaves the app paused so it can be resumed.
				if (ok && tmp.renameTo(DownloadedFileChecker.file(context, url, ""))) {
					OfferApi.reportDownloaded(url);
					update(context, url, AppInstallState.APP_DOWNLOADED_NOT_INSTALL, 1);
					// Persists the downloaded state.
					DownloadBeanStore.getInstance().save();
				} else {
					// Network errors and cut-off streams end as paused, and the partial file is
					// kept for resuming.
					update(context, url, AppInstallState.APP_DOWNLOAD_PAUSE, -1);
				}
			}
		});
	}

	/** 以下两个只在还是这个地址当前的下载线程时才建或写文件; 与取消和读已下载长度互斥, 停下的线程不会再动文件 */
	private static OutputStream open(String url, Thread self, File tmp, boolean append) throws IOException {
		synchronized (workers) {
			if (workers.get(url) != self) {
				throw new IOException("stopped");
			}
			return new FileOutputStream(tmp, append);
		}
	}

	private static boolean write(String url, Thread self, OutputStream out, byte[] buffer, int n) throws IOException {
		synchronized (workers) {
			// Returning false instead of throwing lets the read loop end normally with complete
			// left false.
			if (workers.get(url) != self) {
				return false;
			}
			out.write(buffer, 0, n);
			return true;
		}
	}
}
