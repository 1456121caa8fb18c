/*
 * Maps a download URL to a file in the app's external "dianjin" files directory, and checks
 * whether the finished file exists.
 */
package com.nd.dianjin.other;

import android.content.Context;

import java.io.File;

class DownloadedFileChecker {
	static boolean isDownloaded(Context context, String url) {
		return file(context, url, "").exists();
	}

	/** 下载地址对应的本地文件; 没下载完的带后缀 ".tmp" */
	static File file(Context context, String url, String suffix) {
		// The file name is the part after the last '/' plus the suffix, so ".../x.apk" with ".tmp"
		// gives "x.apk.tmp". A URL with no '/' uses the whole string, because lastIndexOf returns
		// -1.
		return new File(context.getExternalFilesDir("dianjin"), url.substring(url.lastIndexOf('/') + 1) + suffix);
	}
}
