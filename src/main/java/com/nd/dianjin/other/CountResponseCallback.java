package com.nd.dianjin.other;

/** 总数请求的回调; 总数已随每页应用返回 (PageResponseCallback), 这里不再处理 */
class CountResponseCallback {
	CountResponseCallback(OfferListController controller, int offerType) {
	}
}
