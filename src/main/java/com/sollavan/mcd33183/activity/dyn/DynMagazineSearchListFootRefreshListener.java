/*
 * Handles the list's "more" action for the search page.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 点击更多时搜索同一关键字的下一页
 */
public class DynMagazineSearchListFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	private DynMagazineSearchList page;

	public DynMagazineSearchListFootRefreshListener(DynMagazineSearchList page) {
		this.page = page;
	}

	public void onFootRefresh() {
		// The page counter is advanced before it is read. The request therefore asks for the new
		// page number with the same keyword.
		DynMagazineSearchList.nextFootPage(page);
		DynMagazineSearchList.refreshFootData(page, DynMagazineSearchList.getKeyWord(page), DynMagazineSearchList.getFootCurrPage(page));
	}
}
