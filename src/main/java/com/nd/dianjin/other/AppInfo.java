/*
 * A serializable record of one offer-wall app. The listing fields are fixed in the constructor,
 * and the install state and download progress can change. Because it is serializable, it can
 * travel in intent extras and be written to the download store's file. A new record starts as not
 * installed with progress 0, and the download code changes both values later.
 */
package com.nd.dianjin.other;

import com.nd.dianjin.other.OfferWallConstants.AppInstallState;

import java.io.Serializable;

/**
 * 推广墙上的一个应用和它的下载状态
 */
public class AppInfo implements Serializable {
	private final String id, name, iconUrl, downloadUrl, version, updateTime;
	private final long size;
	private final boolean game;
	/**
	 * This is the same state that DownloadBeanStore restores when a record is removed.
	 */
	private AppInstallState appInstallState = AppInstallState.APP_NOT_INSTALLED;
	private float progress;

	public AppInfo(String id, String name, String iconUrl, String downloadUrl, String version, long size, String updateTime,
			boolean game) {
		this.id = id;
		this.name = name;
		this.iconUrl = iconUrl;
		this.downloadUrl = downloadUrl;
		this.version = version;
		this.size = size;
		this.updateTime = updateTime;
		this.game = game;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getVersion() {
		return version;
	}

	public long getSize() {
		return size;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	/** 游戏列在"精品游戏", 其余在"必备应用" */
	public boolean isGame() {
		return game;
	}

	public AppInstallState getAppInstallState() {
		return appInstallState;
	}

	public void setAppInstallState(AppInstallState appInstallState) {
		this.appInstallState = appInstallState;
	}

	/** 已下载的比例, 0 到 1 */
	public float getProgress() {
		return progress;
	}

	/**
	 * There is no range check; the download code passes values from 0 to 1.
	 */
	public void setProgress(float progress) {
		this.progress = progress;
	}
}
