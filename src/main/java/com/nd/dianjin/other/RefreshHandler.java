/*
 * Reacts only to message 1, and only when the adapter has an expanded panel.
 */
package com.nd.dianjin.other;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/** 消息 1: 列表重新布局后, 把展开的按钮行移进可见区域 */
class RefreshHandler extends Handler {
	private final OfferListController controller;

	RefreshHandler(OfferListController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		View panel = controller.getAdapter().getExpandedPanel();
		if (msg.what == 1 && panel != null) {
			// The rectangle covers the whole panel in its own coordinates, so parent views scroll
			// just far enough to show all of it.
			panel.requestRectangleOnScreen(new Rect(0, 0, panel.getWidth(), panel.getHeight()));
		}
	}
}
