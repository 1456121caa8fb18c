/*
 * Text cache in the app's private files directory with one file per key: save writes UTF-8 through
 * openFileOutput, replacing any earlier content, and read loads the same file through SDFileUtils.
 */
package com.sollavan.mcd.util.file;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 私有目录下的文本缓存，以key为文件名
 */
public class PrivateFileReadSave {
	/**
	 * 没有缓存时为null
	 */
	public String read(String key, Context context) {
		return SDFileUtils.SDFileRead(new File(context.getFilesDir(), key).getPath());
	}

	public void save(String key, String content, Context context) {
		try {
			FileOutputStream out = context.openFileOutput(key, Context.MODE_PRIVATE);
			out.write(content.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
