/*
 * Bound download service: every bind returns the same MyBinder, whose getService hands the client
 * this service instance directly.
 */
package com.sollavan.mcd33183.activity.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 下载服务，Main绑定后经MyBinder取得
 */
public class DownLoadService extends Service implements IDownLoad {
	private final MyBinder binder = new MyBinder();

	public class MyBinder extends Binder {
		public DownLoadService getService() {
			return DownLoadService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
