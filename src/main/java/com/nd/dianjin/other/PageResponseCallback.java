/*
 * Finishes one page request for the offset it was created with, and updates the controller's
 * counts and loading state.
 */
package com.nd.dianjin.other;

/** 一页应用已加到列表之后: 记下总数, 停下加载, 第一页后重新允许下拉刷新 */
class PageResponseCallback {
	private final OfferListController controller;
	private final int offset;

	PageResponseCallback(OfferListController controller, int offset) {
		this.controller = controller;
		this.offset = offset;
	}

	void onResponse(int total) {
		// The adapter's count after the page was added is passed on as the current item count.
		controller.refreshListOnResponse(total, controller.getAdapter().getCount());
		controller.stopLoading();
		// Only the first page, at offset 0, turns pull-to-refresh back on.
		if (offset == 0) {
			controller.listView.setPullRefreshEnable(true);
		}
	}
}
