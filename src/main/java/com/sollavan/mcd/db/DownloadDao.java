package com.sollavan.mcd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 下载数据库操作
 */
public class DownloadDao {
	private SQLiteDatabase db;

	public DownloadDao(Context context) {
		db = context.openOrCreateDatabase("download.db", Context.MODE_PRIVATE, null);
	}

	public void closeDB() {
		db.close();
	}
}
