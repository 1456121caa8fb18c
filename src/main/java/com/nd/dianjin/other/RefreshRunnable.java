/*
 * A Runnable that redraws the controller's list and then ends its loading state.
 */
package com.nd.dianjin.other;

/** 下拉刷新: 重绘列表, 停下刷新并显示时间 */
class RefreshRunnable implements Runnable {
	private final OfferListController controller;

	RefreshRunnable(OfferListController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.refreshList();
		// Loading ends only after the redraw, so the list is current when loading stops.
		controller.stopLoading();
	}
}
