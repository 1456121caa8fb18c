package com.sollavan.mcd.util.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 存储卡上的文件
 */
public class SDFileUtils {
	/**
	 * 读出文件的文本，读不到时为null
	 */
	public static String SDFileRead(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
