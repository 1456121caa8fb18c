/*
 * Download database handle; the constructor takes a Context, and both it and closeDB have empty
 * bodies.
 */
package com.sollavan.mcd.db;

import android.content.Context;

/**
 * 下载数据库操作（Main只创建、关闭它）
 */
public class DownloadDao {
	public DownloadDao(Context context) {
	}

	public void closeDB() {
	}
}
