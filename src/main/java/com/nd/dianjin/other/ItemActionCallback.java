/*
 * A row-click listener that toggles the clicked row's expanded state in the adapter and then asks
 * the controller to redraw.
 */
package com.nd.dianjin.other;

/** 点信息行: 展开或收起它的按钮行 */
class ItemActionCallback implements OfferAppAdapter.OnItemActionListener {
	private final OfferListController controller;
	private final OfferAppAdapter adapter;

	ItemActionCallback(OfferListController controller, OfferAppAdapter adapter) {
		this.controller = controller;
		this.adapter = adapter;
	}

	@Override
	public void onItemAction(int position) {
		adapter.toggleExpanded(position);
		// Runs after the toggle, so the redraw sees the new expanded row.
		controller.notifyAdapter(adapter);
	}
}
