/*
 * Reads a whole file as UTF-8 text into a buffer sized from the file length, returning null when
 * the file is missing or any read fails.
 */
package com.sollavan.mcd.util.file;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 存储卡上的文件
 */
public class SDFileUtils {
	/**
	 * 读出文件的文本，读不到时为null
	 */
	public static String SDFileRead(String path) {
		try {
			File file = new File(path);
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				// If the file shrinks after length() is read, readFully throws EOFException and
				// the result is null; the finally block closes the stream either way.
				byte[] data = new byte[(int) file.length()];
				in.readFully(data);
				return new String(data, "UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
