/*
 * List that runs a pull-to-refresh gesture at the top and a click-to-load footer at the bottom.
 * Touch handling calls OnRefreshListener when a pull from the first row is long enough, and
 * autoHeadRefresh and onHeadRefreshComplete show and hide the header text. Clicking the footer
 * calls OnFootRefreshListener once until onFootRefreshComplete resets it, and onFootNodata decides
 * whether the footer is shown.
 */
package com.sollavan.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.siru.origs.R;

/**
 * 可下拉刷新的列表：在顶部下拉后松开触发头部刷新，点击底部的"更多"加载下一页
 */
public class PullDownListView extends ListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnFootRefreshListener {
		void onFootRefresh();
	}

	private TextView head, foot;
	private OnRefreshListener refreshListener;
	private OnFootRefreshListener footListener;
	/**
	 * refreshing blocks new pull gestures while the header shows; footLoading blocks repeated
	 * footer clicks.
	 */
	private boolean refreshing, footLoading;
	/**
	 * Y position of the press when the list was at its top; -1 means the current gesture cannot
	 * trigger a refresh.
	 */
	private float downY = -1;

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		head = bar(R.string.dynlist_refreshing, true);
		foot = bar(R.string.dynlist_more, false);
		foot.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The flag is set before the listener is called and is cleared only by
				// onFootRefreshComplete.
				if (!footLoading && footListener != null) {
					footLoading = true;
					foot.setText(R.string.dynlist_loading);
					footListener.onFootRefresh();
				}
			}
		});
	}

	/**
	 * 头部、底部的文字放在一个容器里，文字隐藏时不占高度
	 */
	private TextView bar(int text, boolean isHead) {
		LinearLayout box = new LinearLayout(getContext());
		TextView tv = new TextView(getContext());
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 20, 0, 20);
		// Starts hidden; the header appears through autoHeadRefresh and the footer through
		// onFootNodata.
		tv.setVisibility(GONE);
		box.addView(tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The boxes, not the text views, become the list entries, added with no data and marked
		// not selectable.
		if (isHead)
			addHeaderView(box, null, false);
		else
			addFooterView(box, null, false);
		return tv;
	}

	/**
	 * @param headRefresh 是否可下拉刷新
	 */
	public void setonRefreshListener(OnRefreshListener listener, boolean headRefresh) {
		// Passing false drops the listener, so pull gestures never trigger a refresh.
		refreshListener = headRefresh ? listener : null;
	}

	public void setonFootRefreshListener(OnFootRefreshListener listener) {
		footListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The gesture only calls the listener; refreshing becomes true only through
		// autoHeadRefresh.
		if (refreshListener != null && !refreshing) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN)
				downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0 && ev.getY() - downY > getHeight() / 5)
				refreshListener.onRefresh();
		}
		// Touches always go on to ListView, so normal scrolling keeps working.
		return super.onTouchEvent(ev);
	}

	/**
	 * 显示正在刷新的头部
	 */
	public void autoHeadRefresh() {
		refreshing = true;
		head.setVisibility(VISIBLE);
		// Scrolls to the top so the header text is in view.
		setSelection(0);
	}

	public void onHeadRefreshComplete() {
		refreshing = false;
		head.setVisibility(GONE);
	}

	public void onFootRefreshComplete() {
		footLoading = false;
		foot.setText(R.string.dynlist_more);
	}

	/**
	 * 已显示的条数少于总数时显示"更多"，否则隐藏
	 */
	public void onFootNodata(int total, int shown) {
		// For example, total 45 with 20 shown keeps "more" visible, and 45 shown hides it.
		foot.setVisibility(shown < total ? VISIBLE : GONE);
	}
}
