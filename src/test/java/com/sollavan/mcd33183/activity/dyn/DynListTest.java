/*
 * Tests for the list templates 2003 and 2005 to 2011, which page through server data with a more
 * footer row. Helpers count data rows without header and footer, read row texts by asking the
 * adapter for fresh views, click the footer, and tap rows by data index. cacheThenRefresh holds
 * the ContentServer class lock so the server waits. That lets the test see the cached first page
 * before the server's reply replaces it. Some tests derive page_<tid>_2.json variants from the
 * shipped page file to reach the search-bar, button-picture, unknown-function and
 * unreachable-server branches.
 */
package com.sollavan.mcd33183.activity.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.util.file.PrivateFileReadSave;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.Host;
import com.sollavan.mcd33183.function.FunctionPublic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DynListTest {
	@Before
	public void setUp() {
		Host.startServer();
		Host.startMain(null);
	}

	static Activity open(int tid) {
		return Host.open(tid, "1", "0", null);
	}

	static ListView list(Activity page, int id) {
		return (ListView) page.findViewById(id);
	}

	/** The texts of every row as its adapter draws it, the head and the "更多" foot included when shown. */
	static String shown(ListView lv) {
		StringBuilder s = new StringBuilder();
		ListAdapter a = lv.getAdapter();
		for (int i = 0; a != null && i < a.getCount(); i++)
			s.append(Host.texts(a.getView(i, null, lv)));
		return s.toString();
	}

	static int rows(ListView lv) {
		// Counts only data rows; for example, an adapter count of 7 with one header and one footer
		// gives 5.
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	static TextView find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return (TextView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = find(((ViewGroup) v).getChildAt(i), text);
			if (t != null)
				return t;
		}
		return null;
	}

	static void more(ListView lv) {
		// The footer is the adapter's last position, so this needs the more row to be present.
		find(lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv), "更多").performClick();
		Host.idle();
	}

	static void tap(ListView lv, int row) {
		// Row is a data index; the header count shifts it to the list position, and the id
		// argument goes unused.
		lv.performItemClick(null, row + lv.getHeaderViewsCount(), 0);
		Host.idle();
	}

	static void assertOpened(int tid, String contentId) {
		// A missing templateid reads as 0, which no opened template uses.
		assertEquals(tid, Host.page().getIntent().getIntExtra("templateid", 0));
		assertEquals(contentId, Host.page().getIntent().getStringExtra("contentId"));
	}

	/** A second opening shows the cached first page, then the server's. The server waits while its lock is held. */
	static void cacheThenRefresh(int tid, int listId, String serverTitle) {
		// The cache key is the template id followed by "10"; for 2005 it is "200510".
		String key = tid + "10";
		// The first opening has already stored the server's first page under that key.
		assertTrue(new PrivateFileReadSave().read(key, Host.page()).contains(serverTitle));
		// Replaces the stored page with a single cached item the server never sends.
		new PrivateFileReadSave().save(key, "{\"item\":[{\"title\":\"缓存之页\",\"count\":\"1\"}]}", Host.page());
		Activity page;
		synchronized (ContentServer.class) {
			// While the lock is held, only the main looper is idled, so the page can show the
			// cache but not the server's reply.
			HQCHApplication.mainActivity.pageGroup.goNextPage(tid, "1", true, "0");
			shadowOf(Looper.getMainLooper()).idle();
			page = Host.page();
			assertTrue(shown(list(page, listId)).contains("缓存之页"));
		}
		// After the lock is released, idling lets the server's reply replace the cached row.
		Host.idle();
		assertFalse(shown(list(page, listId)).contains("缓存之页"));
		assertTrue(shown(list(page, listId)).contains(serverTitle));
	}

	static String write(String name, String text) throws Exception {
		File f = new File(HQCHApplication.instance.getResourceDir(), name);
		// Creates parent directories for nested names such as download/demo/directory.json.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return text;
	}

	static String pageFile(int tid) throws Exception {
		// The shipped page file, read so tests can derive variants by string replacement.
		return new String(Files.readAllBytes(new File(HQCHApplication.instance.getResourceDir(), "page_" + tid + "_1.json").toPath()), "UTF-8");
	}

	@Test
	public void bookShelfPagesAndCaches() {
		Activity page = open(2005);
		ListView lv = list(page, R.id.dyn_bookshelf_listView);
		assertEquals(5, rows(lv));
		// After loading, the loading widget has no running animation.
		assertNull(page.findViewById(R.id.wid_loaddata).getAnimation());
		assertTrue(shown(lv).startsWith("红楼梦\n"));
		more(lv);
		assertEquals(10, rows(lv));
		// Two pages of 5 each, with the footer still shown because more rows remain.
		assertTrue(shown(lv).endsWith("子夜\n更多\n"));
		more(lv);
		assertEquals(12, rows(lv));
		// The third page adds only 2 rows, and the footer goes once everything is loaded.
		assertFalse(shown(lv).contains("更多"));
		cacheThenRefresh(2005, R.id.dyn_bookshelf_listView, "红楼梦");
	}

	@Test
	public void commentListsMoreAndPosts() {
		DynComment page = (DynComment) open(2006);
		ListView lv = list(page, R.id.dyn_comment_listView);
		assertEquals(5, rows(lv));
		more(lv);
		assertEquals(7, rows(lv));
		// A whitespace-only comment is refused with a toast and adds no row.
		page.et_content.setText("  ");
		page.findViewById(R.id.dyn_comment_btn_submit).performClick();
		Host.idle();
		assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
		assertEquals(7, rows(lv));
		page.et_content.setText("好文章 <赞> & \"顶\"");
		page.findViewById(R.id.dyn_comment_btn_submit).performClick();
		Host.idle();
		assertEquals(8, rows(lv));
		// The posted text is shown as typed, special characters included, as a new first row after
		// the user flag and the relative time.
		assertTrue(shown(lv).startsWith(HQCHApplication.mHelper.getUserFlag() + "  刚刚\n好文章 <赞> & \"顶\"\n"));
		// back to the page: it lists page 1 again (the stored comment first), without the rows it had
		open(2005);
		HQCHApplication.mainActivity.pageGroup.pageBack();
		Host.idle();
		assertEquals(5, rows(lv));
		assertTrue(shown(lv).contains("刚刚\n好文章 <赞> & \"顶\"\n读者甲"));
		more(lv);
		assertEquals(8, rows(lv));
	}

	@Test
	public void magazineCollectionDeletesAndOpens() {
		Activity page = open(2007);
		ListView lv = list(page, R.id.dyn_magazinecollection_listView);
		assertEquals(10, rows(lv));
		more(lv);
		assertEquals(12, rows(lv));
		assertTrue(shown(lv).contains("旅游天地 第2期"));
		// Long-clicking data row 1 and confirming deletes it, taking the list from 12 to 11 rows.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1 + lv.getHeaderViewsCount(), 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(11, rows(lv));
		assertFalse(shown(lv).contains("旅游天地 第2期"));
		// After the deletion, data row 2 holds the magazine with content id m4.
		tap(lv, 2);
		assertOpened(2010, "m4");
	}

	@Test
	public void articleRecommendCachesPagesAndOpens() {
		ListView lv = list(open(2008), R.id.dyn_articlerecommend_listView);
		assertEquals(10, rows(lv));
		more(lv);
		// The second page brings 3 rows, 13 in all, and no footer, so row 12 is the last, a13.
		assertEquals(13, rows(lv));
		assertFalse(shown(lv).contains("更多"));
		tap(lv, 12);
		assertOpened(2001, "a13");
		cacheThenRefresh(2008, R.id.dyn_articlerecommend_listView, "春季养生的十个要点");
	}

	@Test
	public void searchListFiltersPagesAndOpens() throws Exception {
		Activity page = open(2009);
		ListView lv = list(page, R.id.dyn_searchlist_listView);
		TextView key = (TextView) page.findViewById(R.id.dyn_searchlist_et_key);
		// a keyword typed but not searched: "more" finds nothing and the list stays
		more(lv);
		key.setText("无此词");
		more(lv);
		assertEquals(10, rows(lv));
		key.setText("春季");
		page.findViewById(R.id.dyn_searchlist_btn_search).performClick();
		Host.idle();
		assertEquals(5, rows(lv));
		more(lv);
		String s = shown(lv);
		// Splitting on the keyword gives one more part than occurrences, so 7 occurrences match
		// the 7 rows.
		assertEquals(7, s.split("春季").length - 1);
		assertEquals(7, rows(lv));
		assertFalse(s.contains("夏季") || s.contains("更多"));
		tap(lv, 6);
		assertOpened(2002, "s7");
		// Setting showSearchBar to "0" in a page 2 variant hides the search bar.
		write("page_2009_2.json", pageFile(2009).replace("\"showSearchBar\":\"1\"", "\"showSearchBar\":\"0\""));
		assertEquals(View.GONE, Host.open(2009, "2", "0", null).findViewById(R.id.dyn_searchlist_lay_search).getVisibility());
	}

	@Test
	public void magazineSearchByKeywordTypingAndClear() throws Exception {
		DynMagazineSearchList page = (DynMagazineSearchList) open(2011);
		assertTrue(Host.whole((TextView) page.findViewById(R.id.dyn_magazinesearchlist_btn_search)));
		assertTrue(Host.texts(page.lin_keyword).startsWith("旅游\n美食\n健康\n"));
		// Tapping a keyword hides the keyword panel and shows its results list.
		find(page.lin_keyword, "旅游").performClick();
		Host.idle();
		assertEquals(View.VISIBLE, page.listView.getVisibility());
		assertEquals(View.GONE, page.lin_keyword.getVisibility());
		assertEquals(10, rows(page.listView));
		assertTrue(Host.whole(page.btn_back));
		more(page.listView);
		assertEquals(12, rows(page.listView));
		// Back swaps the panels again, showing the keywords and hiding the list.
		page.btn_back.performClick();
		assertEquals(View.GONE, page.listView.getVisibility());
		assertEquals(View.VISIBLE, page.lin_keyword.getVisibility());
		page.et_keyword.setText("美食");
		page.findViewById(R.id.dyn_magazinesearchlist_btn_search).performClick();
		Host.idle();
		// The typed keyword matches exactly two magazines, and no footer is shown.
		assertEquals("美食天下\n美食家\n", shown(page.listView));
		tap(page.listView, 1);
		assertOpened(2010, "ms14");
		// The variant adds a search button picture; the button then gets a bitmap background and a
		// height of scaleNumber("30").
		write("page_2011_2.json", pageFile(2011).replace("}", ",\"searchBarButtonPic\":\"arrow1.png\"}"));
		View search = Host.open(2011, "2", "0", null).findViewById(R.id.dyn_magazinesearchlist_btn_search);
		assertEquals(FunctionPublic.scaleNumber("30"), search.getLayoutParams().height);
		assertTrue(search.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void groupCatalogFromServerAndDownload() throws Exception {
		ListView lv = list(open(2003), R.id.dyn_groupcatalog_listView);
		assertEquals(9, rows(lv));
		// Group rows are flush and child rows indented by four spaces.
		assertTrue(shown(lv).startsWith("第一章 出发\n    1.1 行前准备\n"));
		// Tapping a group row keeps the catalog page; tapping a child opens template 2001 with the
		// child's content id.
		tap(lv, 0);
		assertEquals(2003, Host.page().getIntent().getIntExtra("templateid", 0));
		tap(lv, 1);
		assertOpened(2001, "c11");
		write("download/demo/directory.json", "{\"item\":[{\"groupName\":\"离线\",\"childVoList\":[{\"contentId\":\"d1\",\"title\":\"离线一节\"}]}]}");
		// With dataname demo in the last Host.open argument, the catalog comes from
		// download/demo/directory.json instead of the server.
		lv = list(Host.open(2003, "1", "0", "{\"dataname\":\"demo\"}"), R.id.dyn_groupcatalog_listView);
		assertEquals("离线\n    离线一节\n", shown(lv));
	}

	@Test
	public void serverDownOrEmptyShowsNoData() throws Exception {
		String noData = HQCHApplication.instance.getString(R.string.loaddatano);
		// An unknown function name in the page file makes loading fail, and the loading widget
		// shows the no-data text.
		write("page_2005_2.json", pageFile(2005).replace("bookShelfList", "noSuchFunction"));
		Activity page = Host.open(2005, "2", "0", null);
		assertTrue(Host.texts(page.findViewById(R.id.wid_loaddata)).contains(noData));
		// Port 1 leaves the server unreachable, which ends in the same no-data text.
		write("page_2008_2.json", pageFile(2008).replace("localhost:18731", "localhost:1"));
		page = Host.open(2008, "2", "0", null);
		assertTrue(Host.texts(page.findViewById(R.id.wid_loaddata)).contains(noData));
	}
}
