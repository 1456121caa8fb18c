// Stand-in for the DianJin ad server's client: it answers pages of offers, with their total, from a small
// list it holds, on the UI thread, and remembers which apps were downloaded from the wall before. The
// APKs and the icon are served by the content server stand-in from stubs/data/files/offers/.
package com.nd.dianjin.other;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OfferApi {
	private static final String FILES = "http://localhost:18731/files/offers/";
	/** 名称 文件名; 前六个是应用, 后六个是游戏 */
	private static final String[] OFFERS = { "天气通 weather", "记账本 account", "闹钟 alarm", "手电筒 torch", "词典 dict",
			"音乐盒 music", "连连看 link", "方块 blocks", "贪吃蛇 snake", "五子棋 gomoku", "扫雷 mines", "象棋 chess" };
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Set<String> downloaded = new HashSet<String>();

	/** 把第 offset 起的一页加到 AppInstaller 的列表里, 再把总数交给回调 */
	static void requestAppList(final int offset, final int pageSize, final int offerType, final PageResponseCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				List<AppInfo> list = AppInstaller.getAppList(offerType);
				for (int i = offset; i < Math.min(offset + pageSize, OFFERS.length); i++) {
					list.add(offer(i));
				}
				callback.onResponse(OFFERS.length);
			}
		});
	}

	/** 总数已随每页应用返回 */
	static void requestCount(int pageSize, int offerType, CountResponseCallback callback) {
	}

	static boolean isDownloadedBefore(AppInfo app) {
		return downloaded.contains(app.getDownloadUrl());
	}

	/** 下载完成时由下载引擎报告 */
	static void reportDownloaded(String url) {
		downloaded.add(url);
	}

	/** 下载记录里已有的应用沿用记录里的对象, 好让列表看到它的下载状态 */
	private static AppInfo offer(int i) {
		String[] offer = OFFERS[i].split(" ");
		String url = FILES + offer[1] + ".apk";
		AppInfo stored = DownloadBeanStore.getInstance().getDownloadBeanByUrl(url);
		return stored != null ? stored
				: new AppInfo(String.valueOf(i + 1), offer[0], FILES + "icon.png", url, "1.0", (i + 1) * 102400L, "2012-06-01", i >= 6);
	}
}
