/*
 * Lists every stored download in a two-group expandable list, split by isGame, with both groups
 * expanded at start. The list is registered with DownloadReceiver without a URL, so every download
 * broadcast redraws the whole adapter. The button above the list toggles the adapter's delete
 * mode.
 */
package com.nd.dianjin.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.nd.dianjin.DianJinPlatform.OfferWallStyle;
import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.DownloadBeanStore;
import com.nd.dianjin.other.OfferWallAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理: 下载过的应用分"必备应用"和"精品游戏"两组; "编辑"切换删除模式
 */
public class DownloadManagerActivity extends Activity implements View.OnClickListener {
	private OfferWallAdapter adapter;
	private Button editButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(getIntent().getIntExtra("oriention", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
		// Within each group, apps keep the store's insertion order.
		List<AppInfo> apps = new ArrayList<AppInfo>(), games = new ArrayList<AppInfo>();
		for (AppInfo app : DownloadBeanStore.getInstance().getDownloadBeans()) {
			(app.isGame() ? games : apps).add(app);
		}
		// The "style" extra is an index into OfferWallStyle.values(); when it is missing, the
		// first style is used.
		adapter = new OfferWallAdapter(this, apps, games, OfferWallStyle.values()[getIntent().getIntExtra("style", 0)]);
		ExpandableListView list = new ExpandableListView(this);
		list.setAdapter(adapter);
		list.expandGroup(0);
		list.expandGroup(1);
		// 下载状态变化时整个列表重绘
		DownloadReceiver.getInstance().register(list, null, getClass().getSimpleName());
		editButton = new Button(this);
		editButton.setText("编辑");
		editButton.setOnClickListener(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(editButton);
		// FILL_PARENT lets the list take all the space below the button.
		root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		// Flips delete mode, labels the button "完成" while deleting, and then forces a redraw so
		// every row picks up the new mode.
		adapter.setDeleteMode(!adapter.getDeleteMode());
		editButton.setText(adapter.getDeleteMode() ? "完成" : "编辑");
		adapter.notifyDataSetChanged();
	}
}
