/*
 * Started-only location service: onBind returns null, so binding to it yields no connection.
 */
package com.sollavan.mcd33183.activity.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 定位服务：开启LBS时由Main启动，不可绑定
 */
public class LBSService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
