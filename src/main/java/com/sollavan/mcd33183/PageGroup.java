/*
 * Hosts every content page as an embedded activity in one FrameLayout and chooses the page class
 * from its template id. goNextPage starts the new page through showPage and then either pushes the
 * old page id onto history or destroys it; pageBack pops the newest id, shows it again and
 * destroys the page being left. showPage reads the page's JSON config to rebuild Main's top and
 * bottom bars before swapping the view. Calls made while a page is still starting are posted to
 * the handler and retried after it finishes.
 */
package com.sollavan.mcd33183;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd33183.activity.dyn.*;
import com.sollavan.mcd33183.activity.simpleheight.HCollection;
import com.sollavan.mcd33183.activity.simplepage.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 页面组：按模板id打开页面，保存页面历史，返回上一页
 */
public class PageGroup extends ActivityGroup {
	/**
	 * Template id to page class; an unknown id makes goNextPage show a toast and stay on the
	 * current page.
	 */
	private static final Map<Integer, Class<?>> PAGES = new HashMap<Integer, Class<?>>();
	static {
		PAGES.put(1001, SimplePageText.class);
		PAGES.put(1002, SimplePageRichText.class);
		PAGES.put(1003, SimplePagePicTextGroupList.class);
		PAGES.put(1004, SimplePagePicTextGallery2.class);
		PAGES.put(1005, SimplePageVideo.class);
		PAGES.put(1006, HCollection.class);
		PAGES.put(2001, DynPicText.class);
		PAGES.put(2002, DynPicText2.class);
		PAGES.put(2003, DynGroupCatalog.class);
		PAGES.put(2004, DynMessageShow.class);
		PAGES.put(2005, DynBookShelf.class);
		PAGES.put(2006, DynComment.class);
		PAGES.put(2007, DynMagazineCollection.class);
		PAGES.put(2008, DynArticleRecommend.class);
		PAGES.put(2009, DynSearchList.class);
		PAGES.put(2010, DynArticleIntro.class);
		PAGES.put(2011, DynMagazineSearchList.class);
		PAGES.put(2012, DynGallery.class);
	}

	private FrameLayout container;
	// 历史页面的id，最近的在前
	private LinkedList<String> history = new LinkedList<String>();
	/**
	 * Id of the page now shown, or null before the first page.
	 */
	private String currentId;
	/**
	 * Suffix that makes every page id unique, so opening the same template and page twice starts
	 * two separate activities.
	 */
	private int pageCount = 0;
	// 页面正在创建时又要求跳转（如页面在onCreate中跳转），等它创建完再跳转
	private boolean starting = false;
	/**
	 * Runs deferred navigation on the UI thread after the current startActivity has returned.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container = new FrameLayout(this);
		setContentView(container);
	}

	public void goNextPage(int templateId, String pageId, boolean flag, String contentId) {
		goNextPage(templateId, pageId, flag, contentId, null);
	}

	/**
	 * 打开页面；flag为true时当前页面留在历史中
	 */
	public void goNextPage(final int templateId, final String pageId, final boolean flag, final String contentId,
			final String jsonContent) {
		// The deferred call re-enters with the same arguments and is posted again if a page is
		// still starting.
		if (starting) {
			handler.post(new Runnable() {
				public void run() {
					goNextPage(templateId, pageId, flag, contentId, jsonContent);
				}
			});
			return;
		}
		Class<?> page = PAGES.get(templateId);
		if (page == null) {
			Toast.makeText(this, "没有找到匹配的模板id:" + templateId, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, page);
		intent.putExtra("templateid", templateId);
		intent.putExtra("pageid", pageId);
		intent.putExtra("contentId", contentId);
		intent.putExtra("jsonContent", jsonContent);
		// Captured before showPage replaces currentId.
		String last = currentId;
		// For example, template 2003, page "p1" and counter 7 give the id "2003_p1_7".
		showPage(templateId + "_" + pageId + "_" + (pageCount++), intent);
		// The old page is pushed onto history when flag is true and destroyed otherwise, in both
		// cases only after the new page is shown.
		if (last != null) {
			if (flag)
				history.addFirst(last);
			else
				getLocalActivityManager().destroyActivity(last, true);
		}
	}

	/**
	 * 返回上一页，第一页时关闭应用
	 */
	public void pageBack() {
		if (starting) {
			handler.post(new Runnable() {
				public void run() {
					pageBack();
				}
			});
			return;
		}
		// No history means this is the first page, so back closes Main rather than just the group.
		if (history.isEmpty()) {
			HQCHApplication.mainActivity.finish();
			return;
		}
		String last = currentId;
		String id = history.removeFirst();
		// Starts the history page again under its old id with its own original intent.
		showPage(id, getLocalActivityManager().getActivity(id).getIntent());
		// The page being left is destroyed, so going back never keeps a forward history.
		getLocalActivityManager().destroyActivity(last, true);
	}

	private void showPage(String id, Intent intent) {
		Main main = HQCHApplication.mainActivity;
		main.setBannerVisible();
		// 按页面Vo设置头部、底部导航
		int templateId = intent.getIntExtra("templateid", 0);
		String pageId = intent.getStringExtra("pageid");
		ContainerVo vo;
		try {
			// For example, template 1001 and page "home" read page_1001_home.json from the site
			// resource directory.
			FileInputStream in = new FileInputStream(new File(HQCHApplication.instance.getResourceDir(), "page_"
					+ templateId + "_" + pageId + ".json"));
			vo = (ContainerVo) HQCHApplication.instance.mJsonParserProvider.getPageVoParser().parseData(in,
					ContainerVo.class);
			in.close();
		} catch (IOException e) {
			// Read failures become unchecked, so a missing page file stops navigation with an
			// exception rather than a return.
			throw new RuntimeException(e);
		}
		// Top and bottom bars are rebuilt on every page change, going back included.
		main.createTop(vo.getTopPageFlag(), vo.getTopTemplateid(), vo.getTopPageid(), vo.getPageName(), templateId, pageId);
		main.createBottom(vo.getBottomPageFlag(), vo.getBottomTemplateid(), vo.getBottomPageid(), vo.getPageName(),
				templateId, pageId);
		container.removeAllViews();
		// starting brackets startActivity, so a page that navigates from its onCreate is deferred
		// through the handler instead of nesting.
		starting = true;
		// The new page's window view fills the container, replacing the view removed just above.
		container.addView(getLocalActivityManager().startActivity(id, intent).getDecorView(),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		starting = false;
		currentId = id;
		// 导航栏启动后，Main中当前的Activity又设为页面组，页面组及其页面才会恢复（onResume）
		main.getEmbeddedActivityManager().startActivity("PageGroup", getIntent());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			pageBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void destroy() {
		// Clears history and removes every embedded page; currentId and the counter are left
		// unchanged.
		history.clear();
		getLocalActivityManager().removeAllActivities();
	}
}
