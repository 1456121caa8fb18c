/*
 * Shared constants: the action of the download-state broadcast, and the states an app moves
 * through.
 */
package com.nd.dianjin.other;

public interface OfferWallConstants {
	/** 下载状态变化的广播, 附带 "download" (AppInfo) */
	String ACTION_DOWNLOAD = "com.nd.dianjin.ACTION_DOWNLOAD";

	enum AppInstallState {
		/**
		 * The download code shown here moves apps among NOT_INSTALLED, DOWNLOADING, DOWNLOAD_PAUSE
		 * and DOWNLOADED_NOT_INSTALL.
		 */
		APP_NOT_INSTALLED, APP_DOWNLOAD_WAITING, APP_DOWNLOADING, APP_DOWNLOAD_PAUSE, APP_DOWNLOADED_NOT_INSTALL, APP_INSTALLED, APP_CAN_UPDATE
	}
}
