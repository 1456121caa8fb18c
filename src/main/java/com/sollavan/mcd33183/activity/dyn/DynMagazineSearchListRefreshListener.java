/*
 * Holds no state, and its onRefresh does nothing.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 信息搜索不下拉刷新（以false注册）
 */
public class DynMagazineSearchListRefreshListener implements PullDownListView.OnRefreshListener {
	public DynMagazineSearchListRefreshListener(DynMagazineSearchList page) {
	}

	public void onRefresh() {
	}
}
