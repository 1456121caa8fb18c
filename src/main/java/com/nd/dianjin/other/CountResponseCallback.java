package com.nd.dianjin.other;

class CountResponseCallback {
	private final OfferListController controller;
	private final int offerType;

	CountResponseCallback(OfferListController controller, int offerType) {
		this.controller = controller;
		this.offerType = offerType;
	}

	void onResponse(int total) {
		AppInstaller.saveTotalCount(offerType, total);
		controller.listView.setTotalItemCount(total);
	}
}
