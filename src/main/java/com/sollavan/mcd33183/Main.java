/*
 * Hosts the app's main screen as an ActivityGroup. It records screen metrics and launch extras,
 * binds the download and playback services, and then either hands off to the app selector or loads
 * the site description from the resource directory. The site description is parsed from
 * clientBase.json, or comes from the InitClient activity on first run or after a failure; that
 * activity's result lands in onActivityResult, which repeats the same parse, style and page-group
 * steps. Pages run as embedded activities in three strips: createPageGroup fills the middle one,
 * and the public createTop and createBottom fill the header and footer. Static fields share the
 * services, DAOs and current screens, and onDestroy unbinds and tears everything down.
 */
package com.sollavan.mcd33183;

import thirdparty.sdk.core.loader.mx.startup.StartupHook;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.OfferBanner;
import com.nd.dianjin.resource.BannerConfig;
import com.siru.origs.R;
import com.sollavan.mcd.db.DownloadDao;
import com.sollavan.mcd.db.PlayListDao;
import com.sollavan.mcd.vo.client.ClientBaseVo;
import com.sollavan.mcd.widget.IphoneDialog;
import com.sollavan.mcd33183.activity.dyn.DynMp3;
import com.sollavan.mcd33183.activity.navigation.NavigationHistory;
import com.sollavan.mcd33183.activity.navigation.NavigationTab2;
import com.sollavan.mcd33183.activity.service.DownLoadService;
import com.sollavan.mcd33183.activity.service.IDownLoad;
import com.sollavan.mcd33183.activity.service.LBSService;
import com.sollavan.mcd33183.activity.service.Mp3PlayService;
import com.sollavan.mcd33183.base.AppSelector;
import com.sollavan.mcd33183.base.InitClient;
import com.sollavan.mcd33183.function.FunctionPublic;
import com.sollavan.mcd33183.network.FileUpdater;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import umeng.util;

public class Main extends ActivityGroup
{
	private LinearLayout linearLayoutMain;
	private LinearLayout linearLayoutTop;
	private LinearLayout linearLayoutMiddle;
	private LinearLayout linearLayoutBottom;
	/**
	 * Shared fill-parent parameters, used whenever an embedded activity's decor view is added to
	 * the top, middle or bottom strip.
	 */
	private LinearLayout.LayoutParams includeViewLayoutParams;
	private ImageView img;
	//当前站点的Vo
	private ClientBaseVo clientBaseItem;
	private FileUpdater fileUpdater;
	/**
	 * Set only by the check-update menu item; once true, initClient no longer starts its own
	 * automatic update check.
	 */
	private boolean manualCheckUpdate = false;
	public boolean finished = false;

	//资源的路径
	private String sdcardPath;

	/**
	 * The group's LocalActivityManager. Every embedded screen (PageGroup and the navigation bars)
	 * is started and looked up by a string id through it, and onDestroy nulls it after removing
	 * all activities.
	 */
	private LocalActivityManager embeddedActivityManager;

	/**
	 * Embedded activity started under the id "PageGroup". It stays null until createPageGroup
	 * runs, and onKeyDown uses that to decide whether Back finishes this activity.
	 */
	public  PageGroup pageGroup;

	/**
	 * Deep-link target read from the launch extras. contentid defaults to "0". When either npid or
	 * ntid stays null, createPageGroup opens the site's default page instead.
	 */
	private String ncontentid = "0";
	private String npid = null;
	private String ntid = null;

	//下载服务
	public DownLoadService.MyBinder binder = null;
	//播放服务
	public Mp3PlayService.Mp3Binder mp3Binder = null;
	/**
	 * Static, so it outlives a single Main instance; onCreate binds the download service only
	 * while this is still null.
	 */
	public static IDownLoad downService = null;
	//当前显示的下载Activity
	public static IDownLoad downShowAct = null;
	//下载数据库操作
	public static DownloadDao downLoadDao = null;
	//播放列表数据库操作
	public static PlayListDao  playListDao = null;
	//播放服务
	public static Mp3PlayService mp3PlayService = null;
	//当前播放的DynMp3页面
	public static DynMp3 mp3PlayAct = null;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	util.create(this);
        super.onCreate(savedInstanceState);
        StartupHook.attach(this);
        setContentView(R.layout.main);
        //点金平台应用ID与密钥（占位）
		DianJinPlatform.initialize(this,0,"YOUR_DIANJIN_APP_KEY");
		// Found early because the offer banner is added to this container at the end of onCreate.
		linearLayoutBanner = (LinearLayout)this.findViewById(R.id.LinearLayoutBanner);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Deep-link extras are read only when contentid is present. pid and tid can still come
        // back null, and createPageGroup then treats the launch as having no deep link.
        if (bundle != null && bundle.get("contentid") != null)
		{
			ncontentid = bundle.getString("contentid");
			npid = bundle.getString("pid");
			ntid = bundle.getString("tid");
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		HQCHApplication.screenHeight = displayMetrics.heightPixels;// 屏幕_竖直的分辨率
		HQCHApplication.screenWidth = displayMetrics.widthPixels;// 屏幕_水平的分辨率
		// Width relative to a 320-pixel baseline. For example, a 480-pixel-wide screen gives 1.5
		// and a 720-pixel one gives 2.25.
		HQCHApplication.scaleUnite =(float) (displayMetrics.widthPixels/320.0);

		System.out.println("------基本参数------");
		System.out.println("------CLIENT_FLAG:" + HQCHApplication.CLIENT_FLAG);
		System.out.println("------density:"+this.getResources().getDisplayMetrics().density);
		System.out.println("------densityDpi:"+this.getResources().getDisplayMetrics().densityDpi);
		System.out.println("------screenWidth:"+HQCHApplication.screenWidth);
		System.out.println("------screenHeight:"+HQCHApplication.screenHeight);
		System.out.println("------IMEI:"+HQCHApplication.IMEI);
		System.out.println("------SDK:"+HQCHApplication.SDK);
		System.out.println("------MODEL:"+HQCHApplication.MODEL);
		System.out.println("------RELEASE:"+HQCHApplication.RELEASE);
		System.out.println("------isLBSopen:"+HQCHApplication.isLBSopen);
		System.out.println("------isOpenDownLoad:"+HQCHApplication.isOpenDownLoad);

		linearLayoutMain = (LinearLayout)findViewById(R.id.LinearLayoutMain);
		linearLayoutTop = (LinearLayout)findViewById(R.id.LinearLayoutTop);
		linearLayoutMiddle = (LinearLayout)findViewById(R.id.LinearLayoutMiddle);
		linearLayoutBottom = (LinearLayout)findViewById(R.id.LinearLayoutBottom);
		img = (ImageView)findViewById(R.id.img);

        // Set before any service binding or page creation, so code reached from here finds the
        // current Main; onResume sets it again.
        HQCHApplication.mainActivity = this;
        setEmbeddedActivityManager(getLocalActivityManager());

        includeViewLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        //LBS打开
        if(HQCHApplication.isLBSopen)
        	this.startService(new Intent(this,LBSService.class));

        //判断下载服务是否打开
        if(HQCHApplication.isOpenDownLoad)
        {
        	if(downService == null)
        	{
        		// conn receives the binder asynchronously. The DAO is created only in this branch,
        		// which is why onDestroy null-checks it.
        		bindService(new Intent(this,DownLoadService.class), conn, Service.BIND_AUTO_CREATE);
        		//得到数据库操作对象
        		downLoadDao = new DownloadDao(this);
        	}
        }

        //获得播放列表的数据库操作对象
        playListDao = new PlayListDao(this);
        //启动播放服务
        bindService(new Intent(Main.this,Mp3PlayService.class), mp3Conn, Service.BIND_AUTO_CREATE);


		// Applied before the check below, so a launch that carries a flag extra skips the selector
		// even when SHOW_ALL_APP is set.
		if(getIntent().getStringExtra("flag")!= null){
			HQCHApplication.instance.setClientFlag(getIntent().getStringExtra("flag"));
		}

		//判断是否显示多应用选择界面
		if((HQCHApplication.CLIENT_FLAG == null)
				|| (HQCHApplication.SHOW_ALL_APP&&getIntent().getStringExtra("flag")==null)){
			// finish() does not end onCreate, so the banner setup below still runs before this
			// activity closes.
			Intent it = new Intent(this,AppSelector.class);
			this.startActivity(it);
			finish();
		}else {
			// Without a resource directory, sdcardPath stays null and only the exit dialog is
			// shown; no page group is created.
			if (HQCHApplication.instance.getResourceDir() == null) {
				showSDCardErrorMessage();
			} else {
				// The trailing separator lets createTop and createBottom append a bare file name,
				// e.g. the directory plus "nav_4000_12.json".
				sdcardPath = HQCHApplication.instance.getResourceDir()+ File.separator;//获取当前sd卡下资源的路径
				initClient();
			}
		}


		linearLayoutBanner.setBackgroundColor(Color.parseColor("#A81E38"));
		BannerConfig bannerConfig = new BannerConfig();
		bannerConfig.setBackgroundColor(Color.parseColor("#A81E38"));
		bannerConfig.setNameColor(Color.parseColor("#FFFFFF"));
		bannerConfig.setDetailColor(Color.parseColor("#F78CA1"));
		bannerConfig.setBannerStyle(OfferBanner.OfferBannerStyle.ORANGE);
		OfferBanner banner = new OfferBanner(this,5000,OfferBanner.AnimationType.ANIMATION_PUSHLEFT,bannerConfig,0);
		linearLayoutBanner.addView(banner);
		// 应用激活监听
		DianJinPlatform.setAppActivatedListener(new AppActivatedListener(this));
    }

	public void setBannerGone(){
		// GONE rather than INVISIBLE, so the hidden banner strip takes no layout space.
		linearLayoutBanner.setVisibility(View.GONE);
	}
	public void setBannerVisible(){
		linearLayoutBanner.setVisibility(View.VISIBLE);
	}
    @Override
    protected void onResume() {
    	util.resume(this);
    	super.onResume();
    	// Re-registers this instance as the application's main activity each time it returns to
    	// the foreground.
    	HQCHApplication.mainActivity = this;
    }

    /**
     * Chooses between first-run setup and loading the saved site. A log flag of 0 triggers app
     * registration. An init flag of 0 launches InitClient; any other value parses clientBase.json
     * directly.
     */
    protected void initClient() {
		switch (HQCHApplication.mHelper.getLogFlag()) {
		case 0:
			HQCHApplication.instance.saveLog.regApp();
			break;
		default:
		}
		int initFlag = HQCHApplication.mHelper.getInitFlag();
		System.out.println("initFlag=" + initFlag);
		if (initFlag == 0) {//首次运行该客户端
			initClinetFromRecource();

			//创建.nomedia目录
	    	File file=new File(HQCHApplication.getInstance().mDirGenerator.getMcd3Path()+".nomedia");
	    	// startActivityForResult returns at once, so this runs before InitClient finishes.
	    	// mkdir creates only the last path element, so it takes effect only if its parent
	    	// directory already exists.
	    	if(!file.exists())
	    		file.mkdir();
		} else {
			// The order matters: initClientBase and createPageGroup read the clientBaseItem that
			// parserClientBase sets. Any exception from the three steps, such as a parse failure,
			// falls back to rebuilding from the resource package.
			try {
				parserClientBase();
				initClientBase();
				createPageGroup();

				// Skipped once the user has started a check from the menu, so the silent check
				// does not run as well.
				if (!manualCheckUpdate) {
					new FileUpdater(this, false).execute(new Void[] { null });
				}
			} catch (Exception e) {
				e.printStackTrace();
				initClinetFromRecource();
			}
		}
	}

	/**
	 *<br/>方法说明：从资源包初始化客户端
	 *<br/>输入参数：
	 *<br/>返回类型：void
	 */
	private void initClinetFromRecource() {
		// The result comes back in onActivityResult, which then repeats the parse, style and
		// page-group steps.
		Intent intent = new Intent(this, InitClient.class);
		intent.putExtra("sdcardPath", sdcardPath);
		startActivityForResult(intent, 1);
	}

	/**
	 *<br/>方法说明：解析站点文件
	 *<br/>输入参数：
	 *<br/>返回类型：void
	 */
	protected void parserClientBase() throws IOException {
		File file = new File(HQCHApplication.instance.getResourceDir(),
				"clientBase.json");

		// When the file is absent, a copy thread is started and clientBaseItem keeps its previous
		// value, possibly null, which the caller's next steps read immediately.
		if (!file.exists()) {
			Toast.makeText(this, R.string.inittip,Toast.LENGTH_LONG).show();
			img.setVisibility(View.VISIBLE);
			(new ResourceCopyThread(this)).start();
		} else {
			img.setVisibility(View.GONE);
			// 解析站点对象
			FileInputStream clientBase = new FileInputStream(file);

			clientBaseItem = (ClientBaseVo) HQCHApplication.instance.mJsonParserProvider
					.getPageVoParser().parseData(clientBase, ClientBaseVo.class);
			clientBase.close();
		}
	}

	/**
	 *<br/>方法说明：创建第一个PageGroup
	 *<br/>输入参数：
	 *<br/>返回类型：void
	 */
	protected void createPageGroup() {
		Intent intent = new Intent(this, PageGroup.class);
		// Clearing first keeps a repeated call from stacking a second decor view in the middle
		// strip.
		linearLayoutMiddle.removeAllViews();

		// The id "PageGroup" is fixed, so the manager holds at most one page group and the lookup
		// below returns the one just started.
		View view = getEmbeddedActivityManager().startActivity("PageGroup", intent).getDecorView();
		linearLayoutMiddle.addView(view, includeViewLayoutParams);
		pageGroup = (PageGroup) getEmbeddedActivityManager().getActivity("PageGroup");

		// The deep link needs both pid and tid; otherwise the site's configured start page opens
		// with content id "0". The string ntid goes through str2int.
		if (npid == null || ntid == null) {
			pageGroup.goNextPage(clientBaseItem.getnTemplateid(),
					clientBaseItem.getnPageid(), false,"0");
		} else {
			pageGroup.goNextPage(FunctionPublic.str2int(ntid), npid, false,
					ncontentid);
		}
	}

	/**
	 *<br/>方法说明：设置站点样式
	 *<br/>输入参数：
	 *<br/>返回类型：void
	 */
	protected void initClientBase() {
		// 全屏处理
		if ("1".equals(clientBaseItem.getFullScreenFlag())) {
			// A full-screen flag of "1" hides the status bar; any other value, including null,
			// leaves the window as it is.
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

		// 去活动标题
		this.setTheme(android.R.style.Theme_Translucent_NoTitleBar);

		// 设置主屏幕背景色
		FunctionPublic.setBackground(linearLayoutMain,
				clientBaseItem.getBgType() + "",
				clientBaseItem.getBgPic(),
				clientBaseItem.getBgColor());
	}

	/**
	 *<br/>方法说明：创建头部的Activity
	 *<br/>输入参数：
	 *<br/>返回类型：void
	 */
	public void createTop(int topPageFlag, int topTemplateid,
			String topPageid, String fPageName, int fTemplateid, String fPageid) {
		// A zero flag or template id hides the header strip. Otherwise the container name is built
		// from both ids, e.g. template 4000 and page "12" give "nav_4000_12.json". That name is
		// both the file under sdcardPath and the embedded activity id.
		if (topPageFlag == 0 || topTemplateid == 0) {
			linearLayoutTop.setVisibility(View.GONE);
		} else {
			Intent intent = null;

			linearLayoutTop.setVisibility(View.VISIBLE);
			String containerXml = "nav_" + topTemplateid + "_" + topPageid
					+ ".json";
			File file = new File(sdcardPath + containerXml);
			// A missing file shows a toast and returns, leaving the strip visible but not
			// refilled.
			if (!file.exists()) {
				Toast.makeText(this, containerXml + " 不存在", Toast.LENGTH_LONG)
						.show();
				return;
			}

			switch (topTemplateid) {
			case 4000: {// 历史导航
				// Because the id is reused, an existing history bar is updated in place with the
				// new page name. Its own intent then gets the fresh extra before being started
				// again.
				if (getEmbeddedActivityManager().getActivity(containerXml) == null) {
					intent = new Intent(this, NavigationHistory.class);
					intent.putExtra("containerXml", containerXml);
					intent.putExtra("fPageName", fPageName);
				} else {
					((NavigationHistory) getEmbeddedActivityManager().getActivity(
							containerXml)).setNavHistoryBar(fPageName);

					intent = getEmbeddedActivityManager().getActivity(containerXml)
							.getIntent();
					intent.putExtra("fPageName", fPageName);
				}
			}
				break;
			case 5000:{
				// For template 5000, the item file name follows the same pattern with a navItem_
				// prefix. An existing tab bar only receives new fTemplateid and fPageid extras.
				if(getEmbeddedActivityManager().getActivity(containerXml)==null){
					intent = new Intent(this, NavigationTab2.class);

					String ItemXml1 = "navItem_" + topTemplateid + "_" + topPageid + ".json";
					intent.putExtra("containerXml", containerXml);
					intent.putExtra("ItemXml1", ItemXml1);
					intent.putExtra("fTemplateid", fTemplateid);
					intent.putExtra("fPageid", fPageid);
				}else{
					intent=getEmbeddedActivityManager().getActivity(containerXml).getIntent();
					intent.putExtra("fTemplateid", fTemplateid);
					intent.putExtra("fPageid", fPageid);
				}
			}
			break;
			// Other template ids show a toast and return, again leaving the strip visible with its
			// previous content.
			default:
				Toast.makeText(this, "没有找到匹配的模板id:" + topTemplateid,
						Toast.LENGTH_SHORT).show();
				return;
			}
			startTopActivity(containerXml, intent);
		}
	}

	/**
	 *<br/>方法说明：创建底部的Activity
	 *<br/>输入参数：
	 *<br/>返回类型：void
	 */
	public void createBottom(int bottomPageFlag, int bottomTemplateid,
			String bottomPageid, String fPageName, int fTemplateid, String fPageid) {
		// Mirrors createTop for the footer strip, with the same file-name and id scheme. Since the
		// id is only the file name, a header and footer built from the same template and page ids
		// resolve to the same embedded activity.
		if (bottomPageFlag == 0 || bottomTemplateid == 0) {
			linearLayoutBottom.setVisibility(View.GONE);
		} else {
			Intent intent = null;

			linearLayoutBottom.setVisibility(View.VISIBLE);
			String containerXml = "nav_" + bottomTemplateid + "_"+ bottomPageid + ".json";
			File file = new File(sdcardPath + containerXml);
			if (!file.exists()) {
				Toast.makeText(this, containerXml + " 不存在", Toast.LENGTH_LONG)
						.show();
				return;
			}

			switch (bottomTemplateid) {
			case 4000: {// 历史导航
				if (getEmbeddedActivityManager().getActivity(containerXml) == null) {
					intent = new Intent(this, NavigationHistory.class);
					intent.putExtra("containerXml", containerXml);
					intent.putExtra("fPageName", fPageName);
				} else {
					((NavigationHistory) getEmbeddedActivityManager().getActivity(
							containerXml)).setNavHistoryBar(fPageName);

					intent = getEmbeddedActivityManager().getActivity(containerXml)
							.getIntent();
					intent.putExtra("fPageName", fPageName);
				}
			}
				break;
			case 5000:{	if(getEmbeddedActivityManager().getActivity(containerXml)==null){
				intent = new Intent(this, NavigationTab2.class);

				String ItemXml1 = "navItem_" + bottomTemplateid + "_" + bottomPageid + ".json";
				intent.putExtra("containerXml", containerXml);
				intent.putExtra("ItemXml1", ItemXml1);
				intent.putExtra("fTemplateid", fTemplateid);
				intent.putExtra("fPageid", fPageid);
			}else{
				intent=getEmbeddedActivityManager().getActivity(containerXml).getIntent();
				intent.putExtra("fTemplateid", fTemplateid);
				intent.putExtra("fPageid", fPageid);
			}
			}
				break;
			default:
				Toast.makeText(this, "没有找到匹配的模板id:" + bottomTemplateid,
						Toast.LENGTH_SHORT).show();
				return;
			}
			startBottomActivity(containerXml, intent);
		}
	}

	/**
	 *<br/>方法说明：启动头部的Activity
	 *<br/>输入参数：Intent--创建的意图
	 *<br/>返回类型：void
	 */
	protected void startTopActivity(String topId,Intent intent) {
		// Old views are removed before the new decor view is added, so the strip shows only the
		// activity started under topId.
		linearLayoutTop.removeAllViews();
		View view = getEmbeddedActivityManager().startActivity(topId,intent).getDecorView();
		linearLayoutTop.addView(view, includeViewLayoutParams);
	}

	/**
	 *<br/>方法说明：启动底部的Activity
	 *<br/>输入参数：Intent--创建的意图
	 *<br/>返回类型：void
	 */
	protected void startBottomActivity(String bottomId,Intent intent) {
		linearLayoutBottom.removeAllViews();
		View view = getEmbeddedActivityManager().startActivity(bottomId,intent).getDecorView();
		linearLayoutBottom.addView(view, includeViewLayoutParams);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here. With no page group yet it closes Main; otherwise PageGroup
		// handles it and its return value is ignored.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (pageGroup == null)
				finish();
			else
				pageGroup.onKeyDown(keyCode, event);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// requestCode is not checked, so any result returning to Main re-runs setup, and the
		// copy-error toast does not stop the steps that follow.
		super.onActivityResult(requestCode, resultCode, data);

		//如果copy失败
		if(resultCode==-1)
			Toast.makeText(this, R.string.copyfileerror, Toast.LENGTH_SHORT).show();

		try {
			parserClientBase();
			initClientBase();
			createPageGroup();

			// Unlike initClient, this path starts the update check regardless of
			// manualCheckUpdate.
			new FileUpdater(this, false).execute(new Void[] { null });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.mainmenu, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuCkeckUpdate:
			// Setting the flag stops initClient's automatic check from running on a later call.
			manualCheckUpdate = true;

			if (fileUpdater == null)
				fileUpdater = new FileUpdater(this, true);

			// After executing, the field is cleared, so the next menu selection builds a new
			// updater rather than executing the same one again.
			if (!fileUpdater.isCancelled()) {
				fileUpdater.execute(new Void[] { null });
				fileUpdater = null;
			}
			break;
		case R.id.menuAbout:
			IphoneDialog.Builder builder = new IphoneDialog.Builder(this);
			builder.setTitle(R.string.aboutTitle)
					.setMessage(R.string.aboutMsg)
					.setPositiveButton(R.string.aboutOK,
							new AboutDialogOkListener(this)).show();
			break;
		case R.id.menuExit:
			finish();
			break;
		default:
			break;
		}

		return true;
	}

	private void showSDCardErrorMessage() {
		// Both the exit button and cancelling the dialog are routed to listeners that receive this
		// activity.
		IphoneDialog.Builder builder = new IphoneDialog.Builder(Main.this);
		IphoneDialog dialog = builder.setTitle(R.string.alertTitle2)
				.setMessage(R.string.alert_no_sdcard)
				.setPositiveButton(R.string.exit, new ExitButtonListener(this))
				.create();
		dialog.setOnCancelListener(new DialogCancelListener(this));
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        //标识属性为假
		HQCHApplication.isLBSopen = false;
		// The static flags are reset so the next Main starts with LBS and download off until
		// something sets them again.
		HQCHApplication.isOpenDownLoad =false;


		//释放数据库对象
		if(downLoadDao !=null)
			downLoadDao.closeDB();

		// Each service is unbound only when its binder field is set. The field is then cleared so
		// a repeated call skips the unbind.
		if(binder !=null){
			//放下载任务服务
			unbindService(conn);
			binder = null;
		}

		if(mp3Binder != null){
			//放开服务绑定
			unbindService(mp3Conn);
			mp3Binder = null;
		}


		// The page group is destroyed before the strips are emptied and nulled.
		if (pageGroup != null) {
			pageGroup.destroy();
			pageGroup = null;
		}
		if (linearLayoutTop != null) {
			linearLayoutTop.removeAllViews();
			linearLayoutTop = null;
		}
		if (linearLayoutMiddle != null) {
			linearLayoutMiddle.removeAllViews();
			linearLayoutMiddle = null;
		}
		if (linearLayoutBottom != null) {
			linearLayoutBottom.removeAllViews();
			linearLayoutBottom = null;
		}

		if (linearLayoutMain != null) {
			linearLayoutMain.removeAllViews();
			linearLayoutMain = null;
		}

		// The current embedded activity is finished and handed, with the manager, to destroyAct.
		// The drawable cache is cleared before removeAllActivities drops every remaining embedded
		// activity.
		if (embeddedActivityManager != null && embeddedActivityManager.getCurrentActivity() != null)
						embeddedActivityManager.getCurrentActivity().finish();
		if (embeddedActivityManager != null) {
			HQCHApplication.destroyAct(embeddedActivityManager.getCurrentId(),
							embeddedActivityManager);
		}
		HQCHApplication.mLocalDrawableCaches.clear();
		if (embeddedActivityManager != null)
			embeddedActivityManager.removeAllActivities();

		embeddedActivityManager = null;

		DianJinPlatform.destroy();

		finish();
	}

	public boolean isFinish() {
		return finished;
	}

	public PageGroup getPageGroup() {
		return pageGroup;
	}

	/**
	 * @param embeddedActivityManager the embeddedActivityManager to set
	 */
	public void setEmbeddedActivityManager(LocalActivityManager embeddedActivityManager) {
		this.embeddedActivityManager = embeddedActivityManager;
	}

	/**
	 * @return the embeddedActivityManager
	 */
	public LocalActivityManager getEmbeddedActivityManager() {
		return embeddedActivityManager;
	}


	/**
	 * Shows a short toast for a string resource id on this activity's context.
	 */
	public void showToast(int resId){
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	/*
	 * 服务连接-----start
	 * 下载服务连接
	 * */

	private ServiceConnection conn = new DownloadServiceConnection(this);

	/*
	 * 服务连接-----end*/

	/*
	 * 服务连接-----start
	 * 音乐播放服务连接
	 * */

	private ServiceConnection mp3Conn = new Mp3ServiceConnection(this);

	/*
	 * 服务连接-----end*/
	public LinearLayout linearLayoutBanner;
}
