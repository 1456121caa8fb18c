/*
 * Forwards the list's "more" callback to DynSearchList.callRefFootData, which does all of the
 * loading for the page stored at construction.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 点击更多时加载下一页搜索结果
 */
public class DynSearchListFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	private DynSearchList page;

	public DynSearchListFootRefreshListener(DynSearchList page) {
		this.page = page;
	}

	public void onFootRefresh() {
		DynSearchList.callRefFootData(page);
	}
}
