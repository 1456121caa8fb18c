/*
 * Handles pull-down refresh on the magazine collection list by doing nothing, so the list stays
 * unchanged.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 期刊收藏不下拉刷新（以false注册）
 */
public class MagazineRefreshListener implements PullDownListView.OnRefreshListener {
	public MagazineRefreshListener(DynMagazineCollection page) {
	}

	public void onRefresh() {
	}
}
