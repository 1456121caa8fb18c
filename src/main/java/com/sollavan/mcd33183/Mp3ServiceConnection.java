/*
 * Service connection for the MP3 play service: on connect it stores the binder on the Main
 * instance and the service in a static Main field, and it clears both on disconnect.
 */
package com.sollavan.mcd33183;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sollavan.mcd33183.activity.service.Mp3PlayService;

public class Mp3ServiceConnection implements ServiceConnection {
	private final Main main;

	public Mp3ServiceConnection(Main main) {
		this.main = main;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast assumes the bound service returns an Mp3PlayService.Mp3Binder; any other binder
		// throws ClassCastException here.
		main.mp3Binder = (Mp3PlayService.Mp3Binder) service;
		Main.mp3PlayService = main.mp3Binder.getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		main.mp3Binder = null;
		Main.mp3PlayService = null;
	}
}
