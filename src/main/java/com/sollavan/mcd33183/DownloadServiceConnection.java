/*
 * Service connection for the download service: on connect it stores the binder on the Main
 * instance and the service in a static Main field, and it clears both on disconnect.
 */
package com.sollavan.mcd33183;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sollavan.mcd33183.activity.service.DownLoadService;

public class DownloadServiceConnection implements ServiceConnection {
	private final Main main;

	public DownloadServiceConnection(Main main) {
		this.main = main;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast assumes the bound service returns a DownLoadService.MyBinder; any other binder
		// throws ClassCastException here.
		main.binder = (DownLoadService.MyBinder) service;
		Main.downService = main.binder.getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		main.binder = null;
		Main.downService = null;
	}
}
