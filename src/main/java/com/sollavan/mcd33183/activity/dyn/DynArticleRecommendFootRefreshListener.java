/*
 * Adapts the list's foot-refresh callback by calling DynArticleRecommend.startFootRefresh for the
 * page stored when the listener was created.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 点击更多时加载下一页文章
 */
public class DynArticleRecommendFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	private DynArticleRecommend page;

	public DynArticleRecommendFootRefreshListener(DynArticleRecommend page) {
		this.page = page;
	}

	public void onFootRefresh() {
		DynArticleRecommend.startFootRefresh(page);
	}
}
