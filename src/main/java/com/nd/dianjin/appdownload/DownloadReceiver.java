/*
 * A single shared receiver that maps registered views to a download URL or to null. For each
 * download broadcast it reads the AppInfo extra. A view registered with a URL is updated as a
 * DownloadBar when its URL matches the app's URL. A list registered with null has its adapter
 * notified that the data changed.
 */
package com.nd.dianjin.appdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nd.dianjin.activity.DownloadBar;
import com.nd.dianjin.other.AppInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 收下载引擎的 ACTION_DOWNLOAD 广播 (DianJinPlatform.initialize 注册): 更新登记了这个下载地址的进度条,
 * 重绘登记时没给地址的列表. 同一个视图再登记时换成新地址.
 */
public class DownloadReceiver extends BroadcastReceiver {
	private static final DownloadReceiver instance = new DownloadReceiver();
	/**
	 * Keys are weak, so the map never keeps a discarded row or list alive and no unregister is
	 * needed for them.
	 */
	private final Map<View, String> views = new WeakHashMap<View, String>();

	public static DownloadReceiver getInstance() {
		return instance;
	}

	public void register(View view, String url, String screen) {
		// Map.put replaces the URL of a view that is already registered, so a recycled row follows
		// its new app.
		views.put(view, url);
	}

	public void unregister(View view) {
		views.remove(view);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AppInfo app = (AppInfo) intent.getSerializableExtra("download");
		// Iterates over a copy, so the weak map can change while the loop runs without breaking
		// the iteration.
		for (Map.Entry<View, String> entry : new HashMap<View, String>(views).entrySet()) {
			View view = entry.getKey();
			if (entry.getValue() != null) {
				// A view registered with a URL must be a DownloadBar, and only a bar whose URL
				// equals the broadcast app's URL is updated.
				if (entry.getValue().equals(app.getDownloadUrl())) {
					((DownloadBar) view).setDownloadStatus(app);
				}
			} else if (view instanceof ExpandableListView) {
				((BaseExpandableListAdapter) ((ExpandableListView) view).getExpandableListAdapter()).notifyDataSetChanged();
			} else {
				// A ListView that has a header or footer wraps its adapter in a
				// HeaderViewListAdapter, so the inner BaseAdapter is unwrapped before it is
				// notified.
				ListAdapter adapter = ((ListView) view).getAdapter();
				((BaseAdapter) (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter))
						.notifyDataSetChanged();
			}
		}
	}
}
