/*
 * Forwards the pull-down refresh signal to DynBookShelf.invokeHeadRefresh for the page held since
 * construction.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 下拉时刷新书架
 */
public class BookShelfHeadRefreshListener implements PullDownListView.OnRefreshListener {
	private DynBookShelf page;

	public BookShelfHeadRefreshListener(DynBookShelf page) {
		this.page = page;
	}

	public void onRefresh() {
		DynBookShelf.invokeHeadRefresh(page);
	}
}
