/*
 * Builds and binds the rows of a list of offered apps. Each row is built in code: an info row
 * holds the icon, name, status text, download bar and one action button, and a hidden button row
 * holds a detail button and a cancel button. getView reuses rows through a ViewHolder kept as the
 * root's tag. It binds the app and shows the button row only at expandedPosition, recording that
 * panel. The buttons and the info row all use this adapter as their click listener, so onClick
 * dispatches on fixed view ids and reads the AppInfo or position that binding stored as each
 * view's tag. The action button turns the app's install state into a start, resume, pause or
 * install action, after a network check and, for a repeat download, a confirmation dialog.
 */
package com.nd.dianjin.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.dianjin.activity.DetailActivity;
import com.nd.dianjin.activity.DownloadBar;
import com.nd.dianjin.activity.OfferAppActivity;
import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.other.OfferWallConstants.AppInstallState;
import com.nd.dianjin.other.ButtonFactory.ButtonType;
import com.nd.dianjin.other.TextViewFactory.TextViewType;

import java.util.HashMap;
import java.util.List;

public class OfferAppAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Set in getView to the visible button row of the expanded position and cleared when
     * toggleExpanded collapses it, so getExpandedPanel returns null until that row has been bound.
     */
    private LinearLayout expandedPanel;
    private OfferAppActivity activity = null;
    /**
     * Maps each install state to the text of the action button; downloading and waiting share the
     * same label, and a state absent from the map gives the button null text.
     */
    private HashMap<AppInstallState, String> stateLabels;
    private List<AppInfo> appList;
    private OnItemActionListener itemActionListener;
    /**
     * Passed through to DetailActivity as an extra when details are opened.
     */
    private int orientation;

    public OfferAppAdapter(Context context, List<AppInfo> appList, int orientation) {
        this.orientation = orientation;
        // The context must be an OfferAppActivity or this cast throws; getStyle and startActivity
        // are called on it later.
        this.activity = (OfferAppActivity) context;
        initStateLabels();
        this.appList = appList;
    }

    public void setItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    private void initStateLabels() {
        stateLabels = new HashMap<AppInstallState, String>();
        stateLabels.put(AppInstallState.APP_CAN_UPDATE, "升级");
        stateLabels.put(AppInstallState.APP_DOWNLOAD_PAUSE, "继续");
        stateLabels.put(AppInstallState.APP_DOWNLOADED_NOT_INSTALL, "安装");
        stateLabels.put(AppInstallState.APP_DOWNLOADING, "暂停");
        stateLabels.put(AppInstallState.APP_INSTALLED, "已安装");
        stateLabels.put(AppInstallState.APP_NOT_INSTALLED, "下载");
        stateLabels.put(AppInstallState.APP_DOWNLOAD_WAITING, "暂停");
    }
	// 展开的item编号
	private int expandedPosition = -1;

	/**
	 * Tapping the expanded position again collapses it to -1; any other position becomes the only
	 * expanded one. Example: with 3 expanded, toggle(3) gives -1 and toggle(5) gives 5. Nothing is
	 * redrawn here; the change shows at the next getView.
	 */
	public void toggleExpanded(int position) {
		if (position == expandedPosition) {
			expandedPosition = -1;
			expandedPanel = null;
		} else {
			expandedPosition = position;
		}
	}

	public View getExpandedPanel() {
		return expandedPanel;
	}

	@Override
	public int getCount() {
		return appList.size();
	}

	@Override
	public Object getItem(int position) {
		return getAppAt(position);
	}

	public AppInfo getAppAt(int position) {
		return appList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so it is only stable while the list order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;

		// A new row is built only when there is no recycled view; a recycled row already carries
		// its ViewHolder as its tag.
		if (view == null) {
			view = createViewHolderView();
		}

		holder = (ViewHolder) view.getTag();
		AppInfo appInfo = getAppAt(position);
		holder.appName.setText(appInfo.getName());
		// Tags let onClick recover the clicked app without a position lookup; the info row instead
		// gets the position as an Integer, which onClick parses back.
		holder.installButton.setTag(appInfo);
		holder.detailButton.setTag(appInfo);
		holder.cancelButton.setTag(appInfo);
		holder.infoRow.setTag(position);

		// A loader is created on every bind, using the named default image for the icon.
		ImageLoader imageLoader = ImageLoader.create(activity, "dianjin_default_img.png");
		imageLoader.load(getAppAt(position).getIconUrl(), holder.icon);

		bindViewHolder(position, holder);

		// Visibility must be set for every position, because a recycled view may come from the
		// previously expanded row and would otherwise keep its button row showing.
		if (expandedPosition != position) {
			holder.buttonRow.setVisibility(View.GONE);
		} else {
			holder.buttonRow.setVisibility(View.VISIBLE);
			expandedPanel = holder.buttonRow;

			// The cancel button is enabled only when a downloaded file exists for this app's URL.
			boolean isEnable = DownloadFileRemover.isDownloadFileExisting(activity, getAppAt(position).getDownloadUrl());
			styleActionButton(holder.cancelButton, isEnable);
		}

		return view;
	}

	@Override
	public void onClick(View v) {

		// The ids match those set in createInstallButton, createCancelButton, createDetailButton
		// and createInfoRow; views with any other id are ignored.
		switch (v.getId()) {
		case 10009:
			AppInfo installApp = (AppInfo) v.getTag();
			onDownloadRequested(installApp);
			break;
		case 10101:
			AppInfo delApp = (AppInfo) v.getTag();
			deleteApp(delApp);
			break;
		case 10100:
			AppInfo detailApp = (AppInfo) v.getTag();
			openDetail(detailApp);
			break;
		case 10102:
			// The tag is the Integer position set in getView, so toString followed by parseInt
			// returns the same number.
			int position = Integer.parseInt(v.getTag().toString());
			if (itemActionListener != null) {
				itemActionListener.onItemAction(position);
			}
			break;
		}
	}

	private LinearLayout createRootLayout() {
		LinearLayout root = new LinearLayout(activity);
		// Blocking descendant focus keeps the child buttons from taking focus away from the list
		// row itself.
		root.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.setOrientation(LinearLayout.VERTICAL);
		DisplayMetrics dm = new DisplayMetrics();
		Context appContext = this.activity.getApplicationContext();
		WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		Logger.log("density", "dm.density =" + dm.density);
		String resourceName = "dianjin_listviewbackground.png";
		// Screens with a density below 1.5 get the "_l" variant. For example, a density of 1.0
		// loads dianjin_listviewbackground_l.png, while 1.5 and above keep the plain name.
		if (dm.density < 1.5) {
			resourceName = resourceName.replace(".png", "_l.png");
		}
		root.setBackgroundDrawable(DrawableUtils.loadDrawable(activity, resourceName));
		return root;
	}

	/**
	 * Builds one complete row and attaches a fresh ViewHolder to it; getView calls this only when
	 * there is no view to recycle.
	 */
	private View createViewHolderView() {
		ViewHolder viewHolder = new ViewHolder();

		LinearLayout root = createRootLayout();
		RelativeLayout infoRow = createInfoRow();

		ImageView icon = createIconView();
		TextView appName = createAppNameView();
		TextView appSummary = createSummaryView();
		DownloadBar bar = createDownloadBar();
		Button installButton = createInstallButton();

		// The RelativeLayout rules refer to the sibling ids 10000, 10001 and 10009, so the icon,
		// name and install button must all be children of this same info row.
		infoRow.addView(icon);
		infoRow.addView(appName);
		infoRow.addView(appSummary);
		infoRow.addView(bar);
		infoRow.addView(installButton);

		root.addView(infoRow);

		LinearLayout buttonRow = createButtonRow();

		Button detailButton = createDetailButton();
		Button cancelButton = createCancelButton();

		buttonRow.addView(detailButton);
		buttonRow.addView(cancelButton);

		root.addView(buttonRow);

		viewHolder.infoRow = infoRow;
		viewHolder.appName = appName;
		viewHolder.summary = appSummary;
		viewHolder.icon = icon;
		viewHolder.installButton = installButton;
		viewHolder.detailButton = detailButton;
		viewHolder.cancelButton = cancelButton;
		viewHolder.buttonRow = buttonRow;
		viewHolder.downloadBar = bar;

		root.setTag(viewHolder);

		return root;
	}

	private RelativeLayout createInfoRow() {
		RelativeLayout infoRow = new RelativeLayout(activity);
		// This id routes clicks on the info row to the item-action branch of onClick.
		infoRow.setId(10102);
		infoRow.setPadding(DensityUtils.dipToPx(activity, 10), 0, 0, 0);
		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtils.dipToPx(activity, 62));
		infoRow.setLayoutParams(rowLayoutParams);
		infoRow.setOnClickListener(this);

		return infoRow;
	}

	/**
	 * The bar is registered with DownloadReceiver only for an app that is downloading; every other
	 * state unregisters the same bar, which matters because the bar may come from a recycled row.
	 */
	private void bindViewHolder(int position, ViewHolder viewHolder) {
		AppInfo app = getAppAt(position);
		viewHolder.downloadBar.setDownloadStatus(app);
		updateStatusText(app, viewHolder.summary);
		viewHolder.installButton.setText(stateLabels.get(app.getAppInstallState()));
		// The last argument is true for every state except installed.
		DrawableUtils.setButtonStyle(activity, viewHolder.installButton, activity.getStyle(), app.getAppInstallState() != AppInstallState.APP_INSTALLED);
		if (app.getAppInstallState() == AppInstallState.APP_DOWNLOADING) {
			DownloadReceiver.getInstance().register(viewHolder.downloadBar, app.getDownloadUrl(), OfferAppActivity.class.getSimpleName());
		} else {
			DownloadReceiver.getInstance().unregister(viewHolder.downloadBar);
		}
	}

	/**
	 * The four download-related states show fixed text; not installed, can update and installed
	 * fall through to the version, size and date text.
	 */
	private void updateStatusText(AppInfo app, TextView statusText) {
		switch (app.getAppInstallState()) {
		case APP_DOWNLOAD_PAUSE:
			statusText.setText("暂停");
			break;
		case APP_DOWNLOADING:
			statusText.setText("下载中");
			break;
		case APP_DOWNLOADED_NOT_INSTALL:
			statusText.setText("下载完成");
			break;
		case APP_DOWNLOAD_WAITING:
			statusText.setText("等待下载");
			break;
		default:
			statusText.setText(formatVersionInfo(app));
			break;
		}
	}

	/**
	 * Both the enabled flag and the background follow isFileExists; if the disabled drawable fails
	 * to load, the error is printed and the button keeps its previous background.
	 */
	private void styleActionButton(Button viewButton, boolean isFileExists) {
		viewButton.setEnabled(isFileExists);
		if (isFileExists) {
			DrawableUtils.setButtonBackground(activity, viewButton, "dianjin_app_detail_press.9.png", "dianjin_app_detail.9.png");
		} else {
			try {
				viewButton.setBackgroundDrawable(DrawableResources.getDrawable(activity, "dianjin_app_detail_disable.9.png"));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	private void showConfirmDialog(String msg, AppInfo targetBean) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage(msg);
		dialog.setPositiveButton("确定", new ConfirmClickListener(this, targetBean));
		dialog.setNegativeButton("取消", new CancelClickListener(this));
		dialog.show();
	}

	/**
	 * 网络可用时处理下载请求; 曾从推广墙下载过且未安装的应用先弹窗确认
	 *
	 * @param targetBean
	 *            被点击的应用
	 */
	private void onDownloadRequested(AppInfo targetBean) {

		if (!NetworkUtils.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "网络可能有问题,请检查网络", Toast.LENGTH_SHORT).show();
			return;
		}

		// Confirmation is asked only for a not-installed app that was downloaded before; updates
		// and all other states go straight to downloadApp.
		if (targetBean.getAppInstallState() == AppInstallState.APP_NOT_INSTALLED && OfferApi.isDownloadedBefore(targetBean)) {
			showConfirmDialog("您曾经从推广墙上下载过该款应用，重复下载将不能获得奖励，是否继续？", targetBean);
		} else {
			downloadApp(targetBean);
		}
	}

	/**
	 * Called only from downloadApp, which picks the action code from the install state; any code
	 * other than 0 to 3 does nothing.
	 */
	private void performAction(int action, AppInfo targetBean) {
		switch (action) {
		// 开始下载
		case 0:
			// The bean is stored before the download starts.
			DownloadBeanStore.getInstance().addDownloadBean(targetBean);
			DownloadController.startDownload(activity, targetBean.getDownloadUrl(), targetBean.getName());
			break;
		// 继续下载
		case 1:
			DownloadController.resumeDownload(activity, targetBean.getDownloadUrl());
			break;
		// 暂停下载
		case 2:
			DownloadController.pauseDownload(activity, targetBean.getDownloadUrl());
			break;
		// 安装下载应用
		case 3:
			// The install runs only when the file is found, but the list is refreshed either way.
			if (DownloadedFileChecker.isDownloaded(activity, targetBean.getDownloadUrl())) {
				AppInstaller.install(activity, targetBean);
				DownloadBeanStore.getInstance().addInstallableAppId(targetBean.getId());
			}
			notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Not installed and can update both start a fresh download, paused resumes, and downloading
	 * and waiting both pause. Downloaded but not installed installs, while installed and any other
	 * state do nothing. Package-visible, unlike the other actions.
	 */
	void downloadApp(AppInfo targetBean) {

		Logger.log("download","OfferAppAdapter中的downloadApp");

		switch (targetBean.getAppInstallState()) {
		case APP_NOT_INSTALLED:
			performAction(0, targetBean);
			break;
		case APP_CAN_UPDATE:
			performAction(0, targetBean);
			break;
		case APP_DOWNLOAD_PAUSE:
			performAction(1, targetBean);
			break;
		case APP_DOWNLOADING:
			performAction(2, targetBean);
			break;
		case APP_DOWNLOADED_NOT_INSTALL:
			performAction(3, targetBean);
			break;
		case APP_DOWNLOAD_WAITING:
			performAction(2, targetBean);
			break;
		default:
			break;
		}

	}

	/**
	 * Gives two lines. For example, version 2.0 produces 版本2.0| followed by the size as formatted
	 * by DensityUtils, then a newline, then 更新日期: with the update time.
	 */
	private String formatVersionInfo(AppInfo bean) {
		StringBuilder builder = new StringBuilder();
		builder.append("版本").append(bean.getVersion()).append("|").append(DensityUtils.formatSize(activity, bean.getSize())).append("\n")
				.append("更新日期:").append(bean.getUpdateTime());
		return builder.toString();
	}

	private ImageView createIconView() {
		ImageView icon = new ImageView(activity);
		icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		int width = DensityUtils.dipToPx(activity, 43);
		int height = DensityUtils.dipToPx(activity, 48);
		icon.setId(10000);
		// The icon is 43 by 48 dip and centered vertically in the info row.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		icon.setLayoutParams(params);
		return icon;
	}

	private LinearLayout createButtonRow() {
		LinearLayout buttonRow = new LinearLayout(activity);

		try {
			buttonRow.setBackgroundDrawable(DrawableResources.getDrawable(activity, "dianjin_detail.9.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		int height = DensityUtils.dipToPx(activity, 60);
		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
		buttonRow.setLayoutParams(rowLayoutParams);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonRow.setGravity(Gravity.CENTER);
		return buttonRow;
	}

	private Button createDetailButton() {
		Button button = ButtonFactory.create(ButtonType.APP_DETAIL, activity.getStyle());
		button.setId(10100);
		button.setText("查看详情");
		button.setOnClickListener(this);
		return button;
	}

	private Button createInstallButton() {
		Button button = ButtonFactory.create(ButtonType.INSTALL, activity.getStyle());
		button.setId(10009);
		button.setOnClickListener(this);
		return button;
	}

	private Button createCancelButton() {

		// Uses the same button type as the detail button. The cast relies on the factory having
		// set LinearLayout params, and the margin is changed in place on those params.
		Button button = ButtonFactory.create(ButtonType.APP_DETAIL, activity.getStyle());
		button.setText("取消");
		button.setId(10101);
		LinearLayout.LayoutParams leftMarginLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
		leftMarginLayoutParams.leftMargin = DensityUtils.dipToPx(activity, 20);
		button.setOnClickListener(this);
		return button;
	}

	private TextView createSummaryView() {
		TextView appSummary = TextViewFactory.create(TextViewType.APPSUMMARY);

		appSummary.setId(10010);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The summary goes right of the icon, left of the install button and below the name;
		// createDownloadBar gives the bar the same three rules, so both occupy this slot.
		params.addRule(RelativeLayout.RIGHT_OF, 10000);
		params.addRule(RelativeLayout.LEFT_OF, 10009);
		params.addRule(RelativeLayout.BELOW, 10001);

		params.setMargins(DensityUtils.dipToPx(activity, 6.67f), DensityUtils.dipToPx(activity, 1.34f), DensityUtils.dipToPx(activity, 1.34f), 0);
		appSummary.setLayoutParams(params);
		appSummary.requestLayout();
		return appSummary;
	}

	private DownloadBar createDownloadBar() {
		DownloadBar bar = new DownloadBar(activity, DownloadBar.DownloadBarStyle.values()[activity.getStyle().ordinal()]);
		bar.setId(10020);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		params.addRule(RelativeLayout.RIGHT_OF, 10000);
		params.addRule(RelativeLayout.LEFT_OF, 10009);
		params.addRule(RelativeLayout.BELOW, 10001);

		params.setMargins(DensityUtils.dipToPx(activity, 6.67f), DensityUtils.dipToPx(activity, 1.34f), DensityUtils.dipToPx(activity, 20), 0);
		bar.setLayoutParams(params);
		return bar;
	}

	private TextView createAppNameView() {
		TextView appName = TextViewFactory.create(TextViewType.OFFERWALL_ITEM_APPNAME);

		appName.setId(10001);
		// Reuses the params set by the factory, which must be RelativeLayout params for this cast
		// to succeed.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) appName.getLayoutParams();
		params.addRule(RelativeLayout.RIGHT_OF, 10000);
		appName.setLayoutParams(params);
		return appName;
	}

	/**
	 * Looks up the stored bean by URL, resets it to not installed with zero progress, then removes
	 * it from the store and saves the store.
	 */
	private void markAppNotInstalled(String downlaodUrl) {
		AppInfo app = DownloadBeanStore.getInstance().getDownloadBeanByUrl(downlaodUrl);
		app.setAppInstallState(AppInstallState.APP_NOT_INSTALLED);
		app.setProgress(0.0f);
		DownloadBeanStore.getInstance().removeDownloadBean(app);
		DownloadBeanStore.getInstance().save();
	}

	/**
	 * Paused and downloading apps have their download cancelled. A downloaded but uninstalled app
	 * has its file removed and both the stored bean and this bean reset before a redraw. Any other
	 * state removes the file, redraws and shows a success toast.
	 */
	private void deleteApp(AppInfo app) {
		switch (app.getAppInstallState()) {
		case APP_DOWNLOAD_PAUSE:
		case APP_DOWNLOADING:
			DownloadController.cancelDownload(activity, app.getDownloadUrl());
			break;
		case APP_DOWNLOADED_NOT_INSTALL:
			DownloadFileRemover.removeDownloadFile(activity, app.getDownloadUrl());
			markAppNotInstalled(app.getDownloadUrl());
			app.setProgress(0.0f);
			app.setAppInstallState(AppInstallState.APP_NOT_INSTALLED);
			notifyDataSetChanged();
			break;
		default:
			DownloadFileRemover.removeDownloadFile(activity, app.getDownloadUrl());
			notifyDataSetChanged();
			Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	private void openDetail(AppInfo targetBean) {
		Intent intent = new Intent(activity, DetailActivity.class);
		// The style is sent as its enum ordinal.
		intent.putExtra("style", activity.getStyle().ordinal());
		intent.putExtra("detail", targetBean);
		intent.putExtra("oriention", orientation);
		activity.startActivity(intent);
	}

	/**
	 * Caches the views of one row so that binding does not search the hierarchy; one instance is
	 * stored as the tag of each row root.
	 */
	static class ViewHolder {
		RelativeLayout infoRow;
		TextView appName;
		TextView summary;
		ImageView icon;
		Button installButton;
		Button detailButton;
		Button cancelButton;
		LinearLayout buttonRow;
		DownloadBar downloadBar;

		private ViewHolder() {
		}
	}

	/**
	 *添加点击事件接口
	 *
	 */
	public interface OnItemActionListener {

		/**
		 * Receives the position of the info row that was tapped.
		 */
		public void onItemAction(int position);
	}
}
