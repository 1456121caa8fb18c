/*
 * Robolectric tests for the navigation bars that Main embeds around pages, for its menu update
 * check, and for the services it binds. Each test starts Main through Host. It reaches bar views
 * through the embedded activity manager, keyed by a nav JSON file name, and drives them with
 * clicks or pageGroup.goNextPage. It then checks the page Host.page() returns, the bar texts, the
 * tab selection and the latest toast. Some steps write or delete files in the application's
 * resource directory to reach the missing-file and unknown-template branches.
 */
package com.sollavan.mcd33183;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd33183.activity.service.DownLoadService;
import com.sollavan.mcd33183.activity.service.LBSService;
import com.sollavan.mcd33183.activity.service.Mp3PlayService;
import com.sollavan.mcd33183.activity.simpleheight.HCollection;
import com.sollavan.mcd33183.activity.simplepage.SimplePagePicTextGroupList;
import com.sollavan.mcd33183.activity.simplepage.SimplePageText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class NavTest {

	/** A view of a bar (embedded decor views are id roots of their own). */
	private static View bar(Main main, String navFile, int id) {
		return main.getEmbeddedActivityManager().getActivity(navFile).findViewById(id);
	}

	/**
	 * The tab strip of the 5000 bar; the tests treat its children as the tab TextViews in display
	 * order, reading child 0's text and clicking child 1.
	 */
	private static ViewGroup tabs(Main main) {
		return (ViewGroup) bar(main, "nav_5000_1.json", R.id.nav_tab2_layout);
	}

	@Test
	public void historyBarShowsThePageNameAndGoesBack() throws Exception {
		Main main = Host.startMain(null).get();
		TextView title = (TextView) bar(main, "nav_4000_1.json", R.id.nav_history_title);
		assertEquals("首页", title.getText().toString());
		// Template 1006 page 1 is the collection page, so the history title follows it away from
		// the start page's name.
		main.pageGroup.goNextPage(1006, "1", true, "0");
		assertEquals("我的收藏", title.getText().toString());
		// Back from the collection page lands on the start page type, and the title reverts with
		// it.
		bar(main, "nav_4000_1.json", R.id.nav_history_back).performClick();
		assertTrue(Host.page() instanceof SimplePagePicTextGroupList);
		assertEquals("首页", title.getText().toString());
	}

	@Test
	public void tabBarMarksTheCurrentPageAndOpensTheTappedTab() throws Exception {
		Main main = Host.startMain(null).get();
		assertEquals("首页", ((TextView) tabs(main).getChildAt(0)).getText().toString());
		assertTrue(tabs(main).getChildAt(0).isSelected());
		assertFalse(tabs(main).getChildAt(1).isSelected());
		// Clicking the second tab opens the collection page and moves the selected state from
		// child 0 to child 1.
		tabs(main).getChildAt(1).performClick();
		assertTrue(Host.page() instanceof HCollection);
		assertTrue(tabs(main).getChildAt(1).isSelected());
		assertFalse(tabs(main).getChildAt(0).isSelected());

		// With the bar's own file gone, tapping a tab ends in a toast that names the missing file.
		new File(HQCHApplication.instance.getResourceDir(), "nav_5000_1.json").delete();
		tabs(main).getChildAt(0).performClick();
		assertEquals("nav_5000_1.json 不存在", ShadowToast.getTextOfLatestToast());

		// bars of a template that has no bar class: a message, and the page still opens
		File dir = HQCHApplication.instance.getResourceDir();
		Files.write(new File(dir, "nav_4500_1.json").toPath(), "{}".getBytes());
		// Both flags are 1, so top and bottom bars are requested, and both point at template 4500,
		// whose nav file holds only an empty object.
		Files.write(new File(dir, "page_1001_9.json").toPath(), ("{\"topPageFlag\":1,\"topTemplateid\":4500,\"topPageid\":\"1\","
				+ "\"bottomPageFlag\":1,\"bottomTemplateid\":4500,\"bottomPageid\":\"1\"}").getBytes());
		// Page 1001_9 is read from the file just written; template 1001 still resolves to
		// SimplePageText after the toast.
		main.pageGroup.goNextPage(1001, "9", true, "0");
		assertEquals("没有找到匹配的模板id:4500", ShadowToast.getTextOfLatestToast());
		assertTrue(Host.page() instanceof SimplePageText);
	}

	@Test
	public void menuCheckInstallsTheNewerPackageThenSaysUpToDate() throws Exception {
		Host.startServer();
		Main main = Host.startMain(null).get();
		// the check after start may have updated already: back to the shipped version 1
		for (String f : new String[] { "clientBase.json", "navItem_5000_1.json" }) {
			// The shipped asset copies overwrite whatever the start-up check may have installed,
			// so the menu check below sees an older version. REPLACE_EXISTING is needed because
			// both files already exist.
			InputStream in = main.getAssets().open("sites/33183/" + f);
			Files.copy(in, new File(HQCHApplication.instance.getResourceDir(), f).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
			in.close();
		}
		// Kept to prove that installing the package rebuilds the current page as a new activity.
		Activity before = Host.page();
		shadowOf(main).clickMenuItem(R.id.menuCkeckUpdate);
		Host.settle();
		assertEquals("已更新到最新版本", ShadowToast.getTextOfLatestToast());
		assertNotSame(before, Host.page());
		// The newer navItem file adds a tab, which only shows if the bar was rebuilt from the
		// installed files.
		assertTrue(Host.texts(tabs(main)).contains("画廊"));

		// A second check against the same server finds nothing newer and reports up to date
		// instead.
		shadowOf(main).clickMenuItem(R.id.menuCkeckUpdate);
		Host.settle();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mainBindsItsServicesAndUnbindsThemWhenDestroyed() throws Exception {
		// Both static flags are set before Main starts, so its start-up takes the LBS and download
		// branches.
		HQCHApplication.isLBSopen = true;
		HQCHApplication.isOpenDownLoad = true;
		ActivityController<Main> controller = Host.startMain(null);
		Main main = controller.get();
		ShadowApplication app = shadowOf(main.getApplication());
		assertTrue(Main.downService instanceof DownLoadService);
		assertTrue(Main.mp3PlayService instanceof Mp3PlayService);
		boolean lbs = false;
		// OR-accumulates over every started service intent, so the LBS service counts wherever it
		// appears in the list.
		for (Intent i : app.getAllStartedServices())
			lbs |= LBSService.class.getName().equals(i.getComponent().getClassName());
		assertTrue(lbs);

		// Destroying runs Main's teardown, which must clear both binder fields and leave no bound
		// connection in the shadow application.
		controller.destroy();
		assertNull(main.binder);
		assertNull(main.mp3Binder);
		assertTrue(app.getBoundServiceConnections().isEmpty());
	}
}
