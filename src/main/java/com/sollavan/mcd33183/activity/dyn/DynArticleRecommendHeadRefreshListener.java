/*
 * Forwards the pull-down refresh to DynArticleRecommend.startHeadRefresh, using the page reference
 * held since construction.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 下拉时刷新文章推荐
 */
public class DynArticleRecommendHeadRefreshListener implements PullDownListView.OnRefreshListener {
	private DynArticleRecommend page;

	public DynArticleRecommendHeadRefreshListener(DynArticleRecommend page) {
		this.page = page;
	}

	public void onRefresh() {
		DynArticleRecommend.startHeadRefresh(page);
	}
}
