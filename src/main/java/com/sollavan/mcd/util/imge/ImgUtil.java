/*
 * Saves a bitmap to disk at quality 100, creating the target folder first and using PNG for a .png
 * name in any case and JPEG for any other name.
 */
package com.sollavan.mcd.util.imge;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImgUtil {
	/**
	 * 把图片保存为 baseDir + subDir + "/" + fileName（.png为PNG，其余为JPEG）
	 */
	public static void saveMyBitmap(Bitmap bm, String subDir, String fileName, String baseDir) throws IOException {
		// baseDir and subDir are joined with no separator: "/sdcard/mcd3/" + "img" gives
		// /sdcard/mcd3/img, but "/sdcard/mcd3" + "img" gives /sdcard/mcd3img.
		File dir = new File(baseDir + subDir);
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, fileName));
		try {
			bm.compress(fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
					: Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			// Runs even when compress throws, so the opened file stream is closed.
			out.close();
		}
	}
}
