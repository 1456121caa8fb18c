/*
 * Play-list database handle whose constructor accepts a Context and does nothing with it.
 */
package com.sollavan.mcd.db;

import android.content.Context;

/**
 * 播放列表数据库操作（Main只创建它）
 */
public class PlayListDao {
	public PlayListDao(Context context) {
	}
}
