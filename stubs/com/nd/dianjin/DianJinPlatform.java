// Stand-in for the DianJin ad platform's entry point (the SDK is not rebuilt here): it keeps the app
// context the offer wall builds its views with, registers the wall's DownloadReceiver, and calls the
// activation listener when an app installed from the wall is handed over to the package installer.
package com.nd.dianjin;

import android.content.Context;
import android.content.IntentFilter;

import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.other.OfferWallConstants;

public class DianJinPlatform {
	/** 推广墙风格; DownloadBar.DownloadBarStyle 按同样的顺序 */
	public enum OfferWallStyle {
		BLUE, ORANGE
	}

	public interface OnAppActivatedListener {
		void onAppActivated(String appId);
	}

	private static Context context;
	private static OnAppActivatedListener listener;

	public static void initialize(Context ctx, int appId, String appKey) {
		context = ctx.getApplicationContext();
		context.registerReceiver(DownloadReceiver.getInstance(), new IntentFilter(OfferWallConstants.ACTION_DOWNLOAD),
				Context.RECEIVER_NOT_EXPORTED);
	}

	public static Context getContext() {
		return context;
	}

	public static void setAppActivatedListener(OnAppActivatedListener l) {
		listener = l;
	}

	/** 推广墙把下载的应用交给安装程序后调用 */
	public static void onAppInstalled(String appId) {
		if (listener != null) {
			listener.onAppActivated(appId);
		}
	}

	public static void destroy() {
		context.unregisterReceiver(DownloadReceiver.getInstance());
		listener = null;
	}
}
