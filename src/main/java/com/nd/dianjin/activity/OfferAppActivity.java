/*
 * The offer wall screen. It reads the style index and the orientation from the intent, builds an
 * OfferListController for offer type 0, and puts a download-manager button above the controller's
 * list. onCreate asks for the first page, and onResume redraws the list. The static getters let
 * helper code read the style and orientation from an activity instance.
 */
package com.nd.dianjin.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nd.dianjin.DianJinPlatform.OfferWallStyle;
import com.nd.dianjin.other.DownloadManagerOpener;
import com.nd.dianjin.other.OfferListController;

/**
 * 推广墙: "下载管理"按钮和应用列表; 启动参数 "style" (风格序号) 与 "oriention" (屏幕方向)
 */
public class OfferAppActivity extends Activity {
	private OfferWallStyle style;
	private int orientation;
	private OfferListController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the extra is missing, index 0 gives the first style.
		style = OfferWallStyle.values()[getIntent().getIntExtra("style", 0)];
		orientation = getIntent().getIntExtra("oriention", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		setRequestedOrientation(orientation);
		// Offer type 0 and the same orientation are handed to the controller.
		controller = new OfferListController(this, 0, orientation);
		Button manager = new Button(this);
		manager.setText("下载管理");
		manager.setOnClickListener(new DownloadManagerOpener(this));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(manager);
		root.addView(controller.getListView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		setContentView(root);
		// 第一页
		controller.loadMore();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one right after onCreate, so rows show the
		// current download states.
		controller.refreshList();
	}

	public OfferWallStyle getStyle() {
		return style;
	}

	public static OfferWallStyle getStyle(OfferAppActivity activity) {
		return activity.style;
	}

	public static int getOrientation(OfferAppActivity activity) {
		return activity.orientation;
	}
}
