/*
 * Adapts the pull-down refresh callback by calling DynSearchList.callRefHeadData for the page held
 * since construction.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 下拉时刷新搜索结果
 */
public class DynSearchListHeadRefreshListener implements PullDownListView.OnRefreshListener {
	private DynSearchList page;

	public DynSearchListHeadRefreshListener(DynSearchList page) {
		this.page = page;
	}

	public void onRefresh() {
		DynSearchList.callRefHeadData(page);
	}
}
