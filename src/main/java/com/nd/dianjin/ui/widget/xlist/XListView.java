/*
 * A ListView with a text header and footer. A downward drag from the top past 60 dp, released
 * while idle, marks the list as loading and calls onRefresh. A click on the footer calls
 * onLoadMore once, with no repeat until stopLoadMore. The header joins the hint with the last
 * refresh time, and the footer shows current/total once a total is known. Callers end each
 * operation with stopRefresh or stopLoadMore.
 */
package com.nd.dianjin.ui.widget.xlist;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表: 在顶部往下拉后松开即刷新, 头部显示上次刷新时间; 底部"查看更多"点一下加载下一页
 */
public class XListView extends ListView implements View.OnClickListener {
	public interface XListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header, footer;
	private XListViewListener listener;
	/**
	 * footerLoading blocks repeated footer clicks and keeps the "正在加载..." text in place.
	 */
	private boolean pullRefresh = true, footerLoading;
	/** 非 0: 有请求或刷新在进行 */
	private int loadingState;
	/**
	 * Counts shown in the footer; a total of 0 hides them.
	 */
	private int total, current;
	private String refreshTime = "";
	private float downY;

	public XListView(Context context) {
		super(context);
		header = new TextView(context);
		footer = new TextView(context);
		header.setGravity(Gravity.CENTER);
		footer.setGravity(Gravity.CENTER);
		header.setPadding(0, 10, 0, 10);
		footer.setPadding(0, 20, 0, 20);
		footer.setOnClickListener(this);
		// Added as non-selectable so they never fire item clicks; the footer still reacts through
		// its own click listener.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		showHeader("下拉刷新");
		showFooter();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The starting Y, used to measure the drag distance at release.
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && pullRefresh && loadingState == 0 && listener != null && getFirstVisiblePosition() == 0
				&& ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
			// Set before the callback, so another release cannot start a refresh until stopRefresh
			// or setListViewIsLoading(0). At density 2 the finger must move more than 120 px down.
			loadingState = 1;
			showHeader("正在刷新...");
			listener.onRefresh();
		}
		// The event always reaches ListView, so normal scrolling still works.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		if (!footerLoading && listener != null) {
			footerLoading = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	public boolean isLoading() {
		return loadingState != 0;
	}

	/**
	 * Any non-zero state counts as loading and blocks pull-to-refresh.
	 */
	public void setListViewIsLoading(int state) {
		loadingState = state;
	}

	public void setPullLoadEnable(boolean enable) {
		// Only changes the footer's visibility; the footer stays in the list.
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void stopRefresh() {
		// Clears the loading state and restores the idle hint, keeping the last refresh time.
		loadingState = 0;
		showHeader("下拉刷新");
	}

	public void stopLoadMore() {
		footerLoading = false;
		// Puts the count text back in place of the loading message.
		showFooter();
	}

	public void setTotalItemCount(int total) {
		this.total = total;
		showFooter();
	}

	public void setCurrentItemCount(int current) {
		this.current = current;
		showFooter();
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		showHeader("下拉刷新");
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	private void showHeader(String hint) {
		// An empty refresh time shows the hint alone; otherwise the time goes on a second line.
		header.setText(refreshTime.length() == 0 ? hint : hint + "\n" + refreshTime);
	}

	private void showFooter() {
		// While loading, count changes do not replace the loading text; stopLoadMore redraws them
		// later.
		if (!footerLoading) {
			// For example, current 20 and total 57 shows "查看更多 (20/57)".
			footer.setText(total > 0 ? "查看更多 (" + current + "/" + total + ")" : "查看更多");
		}
	}
}
