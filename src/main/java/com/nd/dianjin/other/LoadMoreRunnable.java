/*
 * A Runnable that asks the controller for the next page when it runs.
 */
package com.nd.dianjin.other;

class LoadMoreRunnable implements Runnable {
	private final OfferListController controller;

	LoadMoreRunnable(OfferListController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.loadMore();
	}
}
