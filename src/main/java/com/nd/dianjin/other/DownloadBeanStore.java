/*
 * A process-wide store of downloaded apps keyed by download URL. The map is read once from a
 * serialized file in the app's files directory when the store is first used. It is written back
 * only when save is called. Because the map keeps insertion order, putting the same URL again
 * replaces the record but keeps its position.
 */
package com.nd.dianjin.other;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.other.OfferWallConstants.AppInstallState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * 下载过的应用, 按下载地址保存在应用的文件目录里
 */
public class DownloadBeanStore {
	private static DownloadBeanStore instance;
	/**
	 * Needs DianJinPlatform.getContext() when the store is first created.
	 */
	private final File file = new File(DianJinPlatform.getContext().getFilesDir(), "dianjin_downloads");
	private LinkedHashMap<String, AppInfo> beans = new LinkedHashMap<String, AppInfo>();

	@SuppressWarnings("unchecked")
	private DownloadBeanStore() {
		// Any failure to open, read or cast the file leaves the map empty, so a first run starts
		// with no records.
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				beans = (LinkedHashMap<String, AppInfo>) new ObjectInputStream(in).readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// 还没有下载记录
		}
	}

	public static DownloadBeanStore getInstance() {
		// Created lazily on first use, which is the only time the file is read.
		if (instance == null) {
			instance = new DownloadBeanStore();
		}
		return instance;
	}

	void addDownloadBean(AppInfo app) {
		// Because records are keyed by URL, a second app with the same URL overwrites the first.
		beans.put(app.getDownloadUrl(), app);
	}

	/** 交给安装程序的应用, 由点金平台回报激活 */
	void addInstallableAppId(String id) {
		DianJinPlatform.onAppInstalled(id);
	}

	AppInfo getDownloadBeanByUrl(String url) {
		// Returns null for a URL that was never added or has already been removed.
		return beans.get(url);
	}

	/** 去掉下载记录的应用回到未下载 */
	void removeDownloadBean(AppInfo app) {
		// State and progress are reset before the record is dropped, so any view still holding
		// this object shows the app as not downloaded.
		app.setAppInstallState(AppInstallState.APP_NOT_INSTALLED);
		app.setProgress(0);
		beans.remove(app.getDownloadUrl());
	}

	public Collection<AppInfo> getDownloadBeans() {
		// This is a live view of the map's values, so later changes to the store show through it.
		return beans.values();
	}

	void save() {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			// Each save writes the whole map, and errors are only logged.
			out.writeObject(beans);
			out.close();
		} catch (IOException e) {
			Logger.log("download", e.toString());
		}
	}
}
