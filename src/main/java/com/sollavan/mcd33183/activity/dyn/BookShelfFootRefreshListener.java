/*
 * Adapts the list's foot-refresh callback to the book shelf page. All loading is delegated to
 * DynBookShelf.invokeFootRefresh for the stored page.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 点击更多时加载书架的下一页
 */
public class BookShelfFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	private DynBookShelf page;

	public BookShelfFootRefreshListener(DynBookShelf page) {
		this.page = page;
	}

	public void onFootRefresh() {
		DynBookShelf.invokeFootRefresh(page);
	}
}
