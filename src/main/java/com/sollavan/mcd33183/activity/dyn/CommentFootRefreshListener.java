/*
 * Forwards the list's "more" callback to DynComment.invokeFootRefresh for the page stored at
 * construction.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 点击更多时加载下一页评论
 */
public class CommentFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	private DynComment page;

	public CommentFootRefreshListener(DynComment page) {
		this.page = page;
	}

	public void onFootRefresh() {
		DynComment.invokeFootRefresh(page);
	}
}
