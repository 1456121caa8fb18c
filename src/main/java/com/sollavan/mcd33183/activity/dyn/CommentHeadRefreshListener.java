/*
 * Keeps no page reference and does nothing when a refresh is signalled.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.widget.PullDownListView;

/**
 * 评论页不下拉刷新（以false注册）
 */
public class CommentHeadRefreshListener implements PullDownListView.OnRefreshListener {
	public CommentHeadRefreshListener(DynComment page) {
	}

	public void onRefresh() {
	}
}
