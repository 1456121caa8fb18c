/*
 * Forwards the "more" callback to DynMagazineCollection.refreshFootData for the collection page
 * held since construction.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 点击更多时加载下一页收藏
 */
public class MagazineFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	private DynMagazineCollection page;

	public MagazineFootRefreshListener(DynMagazineCollection page) {
		this.page = page;
	}

	public void onFootRefresh() {
		DynMagazineCollection.refreshFootData(page);
	}
}
