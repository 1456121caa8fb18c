/*
 * Keeps, for each offer type, a growing list of loaded apps and the total count in static maps. It
 * also hands a finished download to the package installer.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每种推广类型的应用列表与总数, 以及把下载好的安装包交给安装程序
 */
class AppInstaller {
	/**
	 * The maps are static, so loaded pages last for the life of the process and are shared by
	 * every screen that uses the same offer type.
	 */
	private static final Map<Integer, List<AppInfo>> appLists = new HashMap<Integer, List<AppInfo>>();
	private static final Map<Integer, Integer> totals = new HashMap<Integer, Integer>();

	static boolean isAppListCached(int offerType) {
		// True once any app has been added for this type. As a side effect, the call creates the
		// empty list if none exists.
		return !getAppList(offerType).isEmpty();
	}

	static int getTotalCount(int offerType) {
		Integer total = totals.get(offerType);
		// An unknown offer type reports 0 instead of null.
		return total == null ? 0 : total;
	}

	static void saveTotalCount(int offerType, int total) {
		totals.put(offerType, total);
	}

	/** 每次返回同一个列表, 新的一页加在它后面 */
	static List<AppInfo> getAppList(int offerType) {
		List<AppInfo> list = appLists.get(offerType);
		if (list == null) {
			list = new ArrayList<AppInfo>();
			appLists.put(offerType, list);
		}
		return list;
	}

	static void install(Context context, AppInfo app) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Points at the final file without the ".tmp" suffix, which is the name a finished
		// download is renamed to.
		intent.setDataAndType(Uri.fromFile(DownloadedFileChecker.file(context, app.getDownloadUrl(), "")),
				"application/vnd.android.package-archive");
		// NEW_TASK lets the installer start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
