/*
 * Checks for and deletes both local files of a download URL: the finished file and its ".tmp"
 * partial.
 */
package com.nd.dianjin.other;

import android.content.Context;

class DownloadFileRemover {
	/** 下载完的或下载了一部分的文件是否存在 */
	static boolean isDownloadFileExisting(Context context, String url) {
		return DownloadedFileChecker.isDownloaded(context, url) || DownloadedFileChecker.file(context, url, ".tmp").exists();
	}

	static void removeDownloadFile(Context context, String url) {
		// Both deletes always run, and deleting a file that does not exist has no effect.
		DownloadedFileChecker.file(context, url, "").delete();
		DownloadedFileChecker.file(context, url, ".tmp").delete();
	}
}
