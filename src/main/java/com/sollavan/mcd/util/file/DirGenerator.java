/*
 * Builds storage paths: the mcd3 folder at the external storage root, created when asked for, and
 * file paths inside the application's resource directory.
 */
package com.sollavan.mcd.util.file;

import android.os.Environment;

import com.sollavan.mcd33183.HQCHApplication;

import java.io.File;

/**
 * 资源目录：外部存储下的mcd3目录，每个站点一个子目录
 */
public class DirGenerator {
	/**
	 * 不存在时先建立目录
	 */
	public String getMcd3Path() {
		String path = Environment.getExternalStorageDirectory() + File.separator + "mcd3" + File.separator;
		// mkdirs returns false when the folder already exists; the result is not checked, so the
		// path is returned either way.
		new File(path).mkdirs();
		return path;
	}

	public String getFileResourcePath(String folder, String relPath) {
		// Example: folder "img" and relPath "a.png" give <resourceDir>/img/a.png.
		return HQCHApplication.instance.getResourceDir() + File.separator + folder + File.separator + relPath;
	}
}
