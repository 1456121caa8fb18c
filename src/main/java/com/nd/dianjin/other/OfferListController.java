/*
 * Owns an XListView that shows one offer type's apps through an OfferAppAdapter and drives
 * pull-to-refresh and paged loading. The constructor builds the list, registers it with
 * DownloadReceiver and creates refreshHandler, in that order. Pull gestures post runnables delayed
 * by one second. loadMore either finishes from stored totals or requests pageSize items starting
 * at the current count. The package-visible refreshListOnResponse, stopLoading and notifyAdapter
 * store totals, toggle pull-load and redraw.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.os.Handler;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.ui.widget.xlist.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * View Controller
 * 
 */
public class OfferListController implements XListView.XListViewListener {

	final private int pageSize = 10;
	private final Handler handler = new Handler();
	private int offerType;
	XListView listView;
	Context context;
	private Handler refreshHandler;
	private int orientation;

	public OfferListController(Context context, int offerType, int orientation) {
		this.context = context;
		this.orientation = orientation;
		this.offerType = offerType;
		initView();
	}

	public void refreshList() {
		if (listView != null && listView.getAdapter() != null) {
			getAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Ignored while a load is in progress. If the list is not cached and already has rows, no
	 * request is made: when the offset equals the stored total, pull-load is turned off, and
	 * otherwise the indicators are stopped. Otherwise the next page is requested. For example, 10
	 * loaded rows request 10 items from offset 10.
	 */
	public void loadMore() {
		if (listView.isLoading())
			return;
		else {
			OfferAppAdapter adapter = getAdapter();
			int offset = adapter.getCount();
			if (!AppInstaller.isAppListCached(offerType) && offset != 0) {
				int total = AppInstaller.getTotalCount(offerType);
				if (offset == total) {
					listView.setPullLoadEnable(false);
				} 
				else {
					stopLoading();
				}
				adapter.notifyDataSetChanged();
				return;
			} 
			else {
				requestPage(offerType, offset);
			}
		}
	}

	public XListView getListView() {
		return listView;
	}

	@Override
	public void onRefresh() {
		// The 1000 ms delay runs before the refresh runnable is posted on the main-thread handler.
		handler.postDelayed(new RefreshRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadMoreRunnable(this), 1000);
	}

	public void registerListView() {
		DownloadReceiver.getInstance().register(listView, null, "OfferActivity");
	}

	protected void initView() {
		listView = createListView();
		registerListView();
		createRefreshHandler();
	}

	// 适配器
	final OfferAppAdapter getAdapter() {
		// XListView may wrap the adapter with headers or footers, so the real OfferAppAdapter is
		// unwrapped before use.
		ListAdapter adapter = listView.getAdapter();
		return (adapter instanceof HeaderViewListAdapter ? (OfferAppAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
				: (OfferAppAdapter) adapter);
	}

	// 分页请求接口
	private void requestPage(int offerType, int offset) {
		// Only the first page turns off pull-to-refresh and puts the list into loading state 2.
		if (offset == 0) {
			listView.setPullRefreshEnable(false);
			listView.setListViewIsLoading(2);
		}
		OfferApi.requestAppList(offset, pageSize, offerType, new PageResponseCallback(this, offset));
	}

	// 请求总数请求接口
	private void requestCount(final int offerType) {
		OfferApi.requestCount(pageSize, this.offerType, new CountResponseCallback(this, offerType));
	}

	final void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		updateRefreshTime();
	}

	// 请求完成后的调用接口
	final void refreshListOnResponse(int totalDataNum, int loadedAppListCount) {
		// 记录总数
		AppInstaller.saveTotalCount(offerType, totalDataNum);
		OfferAppAdapter adapter = getAdapter();
		listView.setTotalItemCount(totalDataNum);
		listView.setCurrentItemCount(loadedAppListCount);
		Logger.log("OfferActivity", "refreshListOnResponseSucceeded --loadedAppListCount=" + loadedAppListCount + "----totalDataNum=" + totalDataNum);
		// Pull-load is turned off exactly when every item is loaded. For example, 30 of 30 turns
		// it off, while 20 of 30 turns it back on.
		if (loadedAppListCount == totalDataNum) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		adapter.notifyDataSetChanged();
	}

	final void updateRefreshTime() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("上次刷新：" + "HH:mm:ss");
		listView.setRefreshTime(sdf.format(date));
	}

	/**
	 * 创建ListView
	 */
	private XListView createListView() {
		XListView listView = new XListView(context);
		OfferAppAdapter adapter = createAdapter(offerType);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter.setItemActionListener(new ItemActionCallback(this, adapter));
		return listView;
	}

	void notifyAdapter(OfferAppAdapter adapter) {
		adapter.notifyDataSetChanged();
		// Sends message 1 after the redraw; refreshHandler exists once initView has run.
		refreshHandler.sendEmptyMessage(1);
	}

	/**
	 * 创建适配器
	 */
	private OfferAppAdapter createAdapter(int offerType) {
		List<AppInfo> appList = AppInstaller.getAppList(offerType);
		return new OfferAppAdapter(context, appList, orientation);
	}

	/**
	 * 创建refreshHandler
	 * 
	 */
	private void createRefreshHandler() {
		refreshHandler = new RefreshHandler(this);
	}
}
