/*
 * DianJin platform callback that shows the same fixed toast through Main each time an app is
 * reported as activated, whatever its app id.
 */
package com.sollavan.mcd33183;

import com.nd.dianjin.DianJinPlatform;
import com.siru.origs.R;

/**
 * 应用激活监听: 告诉用户推广墙上的应用已激活
 */
public class AppActivatedListener implements DianJinPlatform.OnAppActivatedListener {
	private final Main main;

	public AppActivatedListener(Main main) {
		this.main = main;
	}

	@Override
	public void onAppActivated(String appId) {
		main.showToast(R.string.dianjin_app_activated);
	}
}
