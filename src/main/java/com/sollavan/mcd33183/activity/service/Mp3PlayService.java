/*
 * Bound music playback service: every bind returns one Mp3Binder, whose getService gives the
 * client this service instance.
 */
package com.sollavan.mcd33183.activity.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 音乐播放服务，Main绑定后经Mp3Binder取得
 */
public class Mp3PlayService extends Service {
	private final Mp3Binder binder = new Mp3Binder();

	public class Mp3Binder extends Binder {
		public Mp3PlayService getService() {
			return Mp3PlayService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
