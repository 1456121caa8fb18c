/*
 * Backs a two-group expandable list: group 0 shows requiredApps and any other group index shows
 * featuredApps. A child row is built once in code and cached through a holder in the view tag.
 * Each bind then refreshes the row from its AppInfo's install state, which picks the button label
 * and the status text and decides whether the row's DownloadBar listens to DownloadReceiver. The
 * adapter is itself the click listener of every action button, and each button's tag carries its
 * AppInfo. A click either deletes that app (deleteMode) or maps its state to start, resume, pause
 * or install. The lists are kept by reference, so deletions also change the caller's lists.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform.OfferWallStyle;
import com.nd.dianjin.activity.DownloadBar;
import com.nd.dianjin.activity.DownloadBar.DownloadBarStyle;
import com.nd.dianjin.activity.DownloadManagerActivity;
import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.other.ButtonFactory.ButtonType;
import com.nd.dianjin.other.OfferWallConstants.AppInstallState;
import com.nd.dianjin.other.TextViewFactory.TextViewType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfferWallAdapter extends BaseExpandableListAdapter implements OnClickListener{
	
	/**
	 * When true, every action button shows the delete label and a click removes the app instead of
	 * running its state action. setDeleteMode does not refresh the list, so rows already drawn
	 * keep their old label until they are bound again.
	 */
	private boolean deleteMode = false;
	private Context context;
	/**
	 * These empty lists are replaced by the constructor arguments; a null list passed in fails on
	 * the first getChildrenCount for its group.
	 */
	private List<AppInfo> featuredApps = new ArrayList<AppInfo>();
	private List<AppInfo> requiredApps = new ArrayList<AppInfo>();
	/**
	 * Picks the button drawables and, by ordinal, the DownloadBarStyle; it stays null when the
	 * three-argument constructor is used.
	 */
	private OfferWallStyle style;
	/**
	 * APP_DOWNLOADING and APP_DOWNLOAD_WAITING share one label because dispatchAction sends both
	 * to the pause action.
	 */
	private HashMap<AppInstallState, String> buttonLabels;
	private String downloadActivityName = "DownloadManagerActivity";
	
	/**
	 * Stored as the row's tag so a recycled row reuses its views without looking them up again.
	 */
	static class ChildViewHolder{
		TextView nameView;
		TextView summaryView;
		ImageView iconView;
		Button actionButton;
		DownloadBar downloadBar;

		private ChildViewHolder(){}
	}
	
	static class GroupViewHolder{
		TextView titleView;

		private GroupViewHolder(){}
	}
	
	
	public OfferWallAdapter(Context context,List<AppInfo> requiredApps,List<AppInfo> featuredApps){
		this.context = context;
		this.requiredApps = requiredApps;
		this.featuredApps = featuredApps;
		this.initButtonLabels();
	}
	
	public OfferWallAdapter(Context context,List<AppInfo> requiredApps,List<AppInfo> featuredApps,OfferWallStyle style){
		this(context,requiredApps,featuredApps);
		this.style = style;
	}
	
	
	public boolean getDeleteMode() {
		return deleteMode;
	}

	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	@Override
	public int getGroupCount() {
		// Always two groups, whatever the list sizes, so an empty group still shows its header.
		return 2;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if(groupPosition == 0){
			return this.requiredApps.size();
		}else{
			return this.featuredApps.size();
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		if(groupPosition == 0){
			return this.requiredApps;
		}else{
			return this.featuredApps;
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.getAppAt(groupPosition, childPosition);
	}
	
	/**
	 * Shared by getChild and bindChildView; a childPosition outside the list throws from List.get.
	 */
	public AppInfo getAppAt(int groupPosition,int childPosition){
		if(groupPosition == 0){
			return this.requiredApps.get(childPosition);
		}else{
			return this.featuredApps.get(childPosition);
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		GroupViewHolder holder = null;
		
		// The title view is built only for a fresh header; a recycled header gets it back through
		// the holder in its tag.
		if(convertView == null){
			holder = new GroupViewHolder();
			TextView titleView = holder.titleView = this.createGroupTitle();
			LinearLayout layout = this.createGroupLayout();
			convertView = layout;
			layout.addView(titleView);
			convertView.setTag(holder);
		}else{	
			holder = (GroupViewHolder)convertView.getTag();
		}
		
		if(groupPosition == 0){
			holder.titleView.setText("必备应用");
		}else{
			holder.titleView.setText("精品游戏");
		}
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if(convertView == null){
			holder = new ChildViewHolder();

			convertView = createChildView(holder);
			
		}else{	
			holder = (ChildViewHolder)convertView.getTag();
		}
		
		// Runs for fresh and recycled rows alike, so every field is rewritten for the current app
		// and nothing from a previous app stays behind.
		bindChildView(groupPosition,childPosition,holder);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows themselves are not selectable; all interaction goes through the action button.
		return false;
	}

	/**
	 * The ids set by the create methods are what the RelativeLayout rules point to. Icon 10015
	 * sits at the left, the name 10016 and the summary and bar sit to its right, button 10009
	 * bounds the summary and bar on the right, and both of these lie below the name. The parent in
	 * onClick finds DownloadBar 10020 by id.
	 */
	private View createChildView(ChildViewHolder holder) {
		RelativeLayout layout = createItemLayout();
		
		ImageView iconView = this.createIconView();
		layout.addView(iconView);
		
		TextView nameView = this.createNameView();
		layout.addView(nameView);
		
		TextView summaryView = this.createSummaryView();
		layout.addView(summaryView);

		Button actionButton = this.createActionButton();		
		layout.addView(actionButton);
		// One listener serves all rows, so the row's app is read from the button tag rather than
		// from a position.
		actionButton.setOnClickListener(this);

		DownloadBar downloadBar = this.createDownloadBar();
		layout.addView(downloadBar);

		holder.nameView = nameView;
		holder.summaryView = summaryView;
		holder.iconView = iconView;
		holder.actionButton = actionButton;
		holder.downloadBar = downloadBar;
		
		layout.setTag(holder);
		
		return layout;
	}
	
	private void initButtonLabels(){
		this.buttonLabels = new HashMap<AppInstallState, String>();
		buttonLabels.put(AppInstallState.APP_CAN_UPDATE, "升级");
		buttonLabels.put(AppInstallState.APP_DOWNLOAD_PAUSE, "继续");
		buttonLabels.put(AppInstallState.APP_DOWNLOADED_NOT_INSTALL, "安装");
		buttonLabels.put(AppInstallState.APP_DOWNLOADING, "暂停");
		buttonLabels.put(AppInstallState.APP_INSTALLED, "已安装");
		buttonLabels.put(AppInstallState.APP_NOT_INSTALLED, "下载");
		buttonLabels.put(AppInstallState.APP_DOWNLOAD_WAITING, "暂停");
	}
	
	private RelativeLayout createItemLayout(){
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundDrawable(DrawableUtils.loadDrawable(context, "dianjin_listviewbackground.png"));
		// Fixed row height of 62 dip; the width fills the parent.
		int itemHeight = DensityUtils.dipToPx(context, 62);
		AbsListView.LayoutParams layoutParam = new AbsListView.LayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, itemHeight));
		layout.setPadding(DensityUtils.dipToPx(context, 10), 0, 0, 0);
		layout.setLayoutParams(layoutParam);
		return layout;
	}
	
	private ImageView createIconView(){
		int iconHeight = DensityUtils.dipToPx(context, 48);
		int iconWidth = DensityUtils.dipToPx(context, 43);
		ImageView iconView = new ImageView(context);
		iconView.setScaleType(ScaleType.FIT_CENTER);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(iconWidth, iconHeight);
		iconView.setId(10015);
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(layoutParams);
		relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconView.setLayoutParams(relativeLayoutParams);
		return iconView;
	}

	private LinearLayout createGroupLayout() {
		LinearLayout groupLayout = new LinearLayout(context);
		groupLayout.setBackgroundColor(Color.rgb(198, 198, 198));
		AbsListView.LayoutParams layoutParam = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		groupLayout.setLayoutParams(layoutParam);
		return groupLayout;
	}
	
	private TextView createGroupTitle() {
		TextView titleView = new TextView(context);
		titleView.setTextSize(15);
		titleView.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 1;
		params.bottomMargin = 1;
		params.leftMargin = 35;
		titleView.setLayoutParams(params);
		return titleView;
	}
	
	private TextView createSummaryView(){
		TextView summaryView = TextViewFactory.create(TextViewType.APPSUMMARY);
		summaryView.setId(10017);
		// Uses the same placement as the download bar, so both share one slot under the name; only
		// the right margin differs.
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, 10015);
		relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, 10009);
		relativeLayoutParams.addRule(RelativeLayout.BELOW, 10016);
		relativeLayoutParams.setMargins(DensityUtils.dipToPx(context, 6.67f), DensityUtils.dipToPx(context, 1.34f), DensityUtils.dipToPx(context, 1.34f), 0);
		summaryView.setLayoutParams(relativeLayoutParams);
		summaryView.requestLayout();
		return summaryView;
	}
	
	private DownloadBar createDownloadBar() {
		// Matches enum by ordinal, so DownloadBarStyle must list its values in the same order as
		// OfferWallStyle and have at least as many. For example, OfferWallStyle ordinal 1 selects
		// DownloadBarStyle.values()[1].
		DownloadBar downloadBar = new DownloadBar(context,DownloadBarStyle.values()[this.style.ordinal()]);
		downloadBar.setId(10020);
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, 10015);
		relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, 10009);
		relativeLayoutParams.addRule(RelativeLayout.BELOW, 10016);
		relativeLayoutParams.setMargins(DensityUtils.dipToPx(context, 6.67f), DensityUtils.dipToPx(context, 1.34f), DensityUtils.dipToPx(context, 20), 0);
		downloadBar.setLayoutParams(relativeLayoutParams);
		return downloadBar;
	}
	
	private void setStatusText(AppInfo appInfo,TextView summaryView){
		// Only the three download states write text. Every other state clears the text a recycled
		// row may still hold.
		summaryView.setText("");
		switch (appInfo.getAppInstallState()) {
		case APP_DOWNLOAD_PAUSE:
			summaryView.setText("暂停");
			break;
		case APP_DOWNLOADING:
			summaryView.setText("下载中");
			break;
		case APP_DOWNLOADED_NOT_INSTALL:
			summaryView.setText("下载完成");
			break;
		
		case APP_NOT_INSTALLED:
			break;
		case APP_DOWNLOAD_WAITING:
			break;
		}
	}
	
	private void bindChildView(int groupPosition, int childPosition,
			ChildViewHolder holder) {
		AppInfo appInfo = this.getAppAt(groupPosition, childPosition);
		
		holder.nameView.setText(appInfo.getName());
		
		holder.downloadBar.setDownloadStatus(appInfo);
		
		// A new loader is made on every bind; the named image is the placeholder used by the
		// loader.
		ImageLoader loader = ImageLoader.create(this.context, "dianjin_default_img.png");
		loader.load(this.getAppAt(groupPosition, childPosition).getIconUrl(), holder.iconView);
		
		bindActionButton(appInfo,holder.actionButton);
		
		setStatusText(appInfo,holder.summaryView);
		
		// Only a downloading row listens for progress. Unregistering in every other case stops a
		// recycled bar that last showed a downloading app from getting that app's updates.
		if(appInfo.getAppInstallState() == AppInstallState.APP_DOWNLOADING){
			DownloadReceiver.getInstance().register(holder.downloadBar, appInfo.getDownloadUrl(), DownloadManagerActivity.class.getSimpleName());
		}else{
			DownloadReceiver.getInstance().unregister(holder.downloadBar);
		}
	}
	
	private void bindActionButton(AppInfo appInfo,Button actionButton){
		actionButton.setTag(appInfo);
		
		// Installed apps get the non-clickable button style; every other state stays clickable.
		boolean clickable = (appInfo.getAppInstallState() != AppInstallState.APP_INSTALLED);		
		DrawableUtils.setButtonStyle(context, actionButton, this.style, clickable);
		
		if(this.getDeleteMode()){
			actionButton.setText("删除");
		}else{
			actionButton.setText(buttonLabels.get(appInfo.getAppInstallState()));
		}
	}
	
	private TextView createNameView() {
		TextView nameView = TextViewFactory.create(TextViewType.OFFERWALL_ITEM_APPNAME);
		nameView.setId(10016);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)nameView.getLayoutParams();
		layoutParams.addRule(RelativeLayout.RIGHT_OF,10015);
		nameView.setLayoutParams(layoutParams);
		return nameView;
	}
	
	private Button createActionButton() {
		Button button = ButtonFactory.create(ButtonType.INSTALL, this.style);
		button.setId(10009);
		return button;
	}
	
	/**
	 * Maps state to action code: 0 starts a download (not installed or update), 1 resumes
	 * (paused), 2 pauses (downloading or waiting), 3 installs (downloaded). An installed app does
	 * nothing.
	 */
	private void dispatchAction(AppInfo appInfo){
		
		switch(appInfo.getAppInstallState()){
		case APP_NOT_INSTALLED:
		case APP_CAN_UPDATE:
			this.runAction(0,appInfo);
			break;
		case APP_DOWNLOAD_PAUSE:
			this.runAction(1,appInfo);
			break;
		case APP_DOWNLOADING:
		case APP_DOWNLOAD_WAITING:
			this.runAction(2,appInfo);
			break;
		case APP_DOWNLOADED_NOT_INSTALL:
			this.runAction(3,appInfo);
			break;
		case APP_INSTALLED:
			break;
		}
	}
	
	private void runAction(int action,AppInfo appInfo){
		switch (action) {
		case 0:
			// The bean is added to the store before the download starts, so the store already
			// holds this app when the download runs.
			DownloadBeanStore.getInstance().addDownloadBean(appInfo);
			DownloadController.startDownload(context, appInfo.getDownloadUrl(),appInfo.getName());
			break;
		case 1:
			DownloadController.resumeDownload(this.context, appInfo.getDownloadUrl());
			break;
		case 2:
			DownloadController.pauseDownload(context, appInfo.getDownloadUrl());
			break;
		case 3:
			// Installs only if the downloaded file is still found, and refreshes in both cases so
			// the row is redrawn from the app's current state.
			if(DownloadedFileChecker.isDownloaded(context, appInfo.getDownloadUrl())){
				AppInstaller.install(context, appInfo);
				DownloadBeanStore.getInstance().addInstallableAppId(appInfo.getId());
			}
			this.notifyDataSetChanged();
			break;
		}
	}
	
	//执行下载类广播消息
	private void sendDownloadBroadcast(AppInfo app) {
		// The removed app travels under the "download" extra with ACTION_DOWNLOAD so that
		// receivers of that action can react to the deletion.
		Intent intent = new Intent();
		intent.putExtra("download", app);
		intent.setAction(OfferWallConstants.ACTION_DOWNLOAD);
		this.context.sendBroadcast(intent);
	}
	
	protected void onAppClicked(AppInfo app){
		this.dispatchAction(app);
	}
	
	@Override
	public void onClick(View v) {
		// The tag is the AppInfo placed by bindActionButton during the latest bind of this row.
		AppInfo appInfo = (AppInfo)v.getTag();
		if(this.deleteMode){		
			// Removing from both lists covers an app in either group; removing from the list that
			// lacks it changes nothing.
			this.featuredApps.remove(appInfo);
			this.requiredApps.remove(appInfo);
			// The button's parent is the row layout from createChildView, so id 10020 finds this
			// row's own DownloadBar.
			DownloadReceiver.getInstance().unregister(((View) v.getParent()).findViewById(10020));

			// A finished download loses its file and its stored bean, then the store is saved and
			// a broadcast goes out. Any other state only cancels the download.
			if(appInfo.getAppInstallState() == AppInstallState.APP_DOWNLOADED_NOT_INSTALL){
				DownloadFileRemover.removeDownloadFile(context, appInfo.getDownloadUrl());
				DownloadBeanStore.getInstance().removeDownloadBean(appInfo);
				DownloadBeanStore.getInstance().save();
				this.notifyDataSetChanged();
				sendDownloadBroadcast(appInfo);
			} else {
				DownloadController.cancelDownload(context, appInfo.getDownloadUrl());
				this.notifyDataSetChanged();
			}
		}else{
			// Outside delete mode, the click goes through onAppClicked, which a subclass can
			// override, to the state dispatch.
			this.onAppClicked(appInfo);
		}
	}
}
