/*
 * Tests for the simple page templates: text, rich text, picture-text group list, gallery, video
 * and collection. setUp starts the server and Main and records the start page. open() then loads a
 * page by template id and page id through Host.open. Helpers read a WebView's loaded HTML and the
 * latest alert's message, press an alert button, and write extra page JSON into the resource
 * directory so a test can build pages the shipped data lacks. Results are checked by view ids, by
 * the Host.page() type or instance, and by toasts, dialogs and started intents.
 */
package com.sollavan.mcd33183;

import static org.junit.Assert.*;
import static com.sollavan.mcd33183.Host.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.siru.origs.R;
import com.sollavan.mcd.db.CollectionDao;
import com.sollavan.mcd33183.activity.simpleheight.HCollection;
import com.sollavan.mcd33183.activity.simplepage.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SimplePagesTest {
	/**
	 * The first page Main shows; assertSame against it proves back navigation returns to that
	 * instance and does not open a new one.
	 */
	Activity start;

	@Before
	public void setUp() {
		Host.startServer();
		Host.startMain(null);
		start = Host.page();
	}

	/**
	 * Content id is always "0" and the last Host.open argument null, so the page comes from
	 * page_<tid>_<pid>.json alone.
	 */
	static Activity open(int tid, String pid) {
		return Host.open(tid, pid, "0", null);
	}

	static void write(String name, String content) throws Exception {
		// Overwrites any existing file; UTF-8 keeps the Chinese JSON values intact.
		Files.write(new File(HQCHApplication.instance.getResourceDir(), name).toPath(), content.getBytes("UTF-8"));
	}

	static String html(Activity p, int id) {
		// Only the most recent loadDataWithBaseURL is seen, so call this after the page has set or
		// changed its content.
		return shadowOf((WebView) p.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}


	static void answer(int button) {
		// Idling after the click lets work posted by the button's handler run before the test
		// checks its effect.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		Host.idle();
	}

	@Test
	public void textShowsStyledLinesAndHidesEmptyOne() {
		Activity p = open(1001, "1");
		TextView t1 = p.findViewById(R.id.simplePageText_TextView1);
		assertEquals("关于本客户端", t1.getText().toString());
		// Colours come from the page file as ARGB with full alpha.
		assertEquals(0xFF1A237E, t1.getCurrentTextColor());
		assertTrue(Host.texts(p.getWindow().getDecorView()).contains("每行文字可设字号与颜色"));
		// The page's third line is empty, so its TextView is GONE and not merely blank.
		assertEquals(View.GONE, p.findViewById(R.id.simplePageText_TextView3).getVisibility());
	}

	@Test
	public void richTextShowsHtmlOnBackgroundColour() {
		Activity p = open(1002, "1");
		assertEquals(0xFFFFF5E0, ((ColorDrawable) p.findViewById(R.id.simplePageRichText_LinearLayout).getBackground()).getColor());
		assertTrue(html(p, R.id.simplePageRichText_WebView).contains("<h3>富文本</h3>"));
	}

	@Test
	public void groupListShowsHeaderAndItemsAndOpensPages() {
		assertTrue(start instanceof SimplePagePicTextGroupList);
		String texts = Host.texts(start.getWindow().getDecorView());
		// The collected texts double as the failure message, so a failed check shows what the
		// screen held.
		assertTrue(texts, texts.contains("移动内容客户端") && texts.contains("请选择页面") && texts.contains("文本页"));
		assertNotNull(((android.widget.ImageView) start.findViewById(R.id.simplePagePicTextGroupList_ImageView)).getDrawable());
		ListView lv = start.findViewById(R.id.simplePagePicTextGroupList_ListView);
		// Seventeen entries come from the shipped group-list page file.
		assertEquals(17, lv.getAdapter().getCount());
		// Position 2 with a null view is enough for the list's item-click listener to open the
		// linked gallery page.
		lv.performItemClick(null, 2, 2);
		Host.idle();
		assertTrue(Host.page() instanceof SimplePagePicTextGallery2);
		// Going back first makes the header-image click act on the start page again; that image
		// links to the rich text page.
		HQCHApplication.mainActivity.pageGroup.pageBack();
		start.findViewById(R.id.simplePagePicTextGroupList_ImageView).performClick();
		Host.idle();
		assertTrue(Host.page() instanceof SimplePageRichText);
	}

	@Test
	public void gallerySelectsItemsTogglesContentAndGoesBack() {
		Activity p = open(1004, "1");
		TextView t1 = p.findViewById(R.id.simplepage_pictextgallery2_first_title_tv);
		assertEquals("晨光", t1.getText().toString());
		assertTrue(html(p, R.id.simplepage_pictextgallery2_content_wv).contains("阳光"));
		((Gallery) p.findViewById(R.id.simplepage_pictextgallery2_gallery)).setSelection(1);
		// The selection listener runs on idle and updates the title and the WebView together; the
		// second item's text is checked in both.
		Host.idle();
		assertEquals("林间", t1.getText().toString());
		assertTrue(html(p, R.id.simplepage_pictextgallery2_content_wv).contains("雨后"));
		View content = p.findViewById(R.id.simplepage_pictextgallery2_content_ll);
		// The content panel starts INVISIBLE; each click on the title bar flips it between
		// INVISIBLE and VISIBLE.
		assertEquals(View.INVISIBLE, content.getVisibility());
		p.findViewById(R.id.simplepage_pictextgallery2_title_ll).performClick();
		assertEquals(View.VISIBLE, content.getVisibility());
		p.findViewById(R.id.simplepage_pictextgallery2_title_ll).performClick();
		assertEquals(View.INVISIBLE, content.getVisibility());
		p.findViewById(R.id.simplepage_pictextgallery2_back_btn).performClick();
		Host.idle();
		assertSame(start, Host.page());
	}

	@Test
	public void videoDownloadsThenPlays() {
		Activity p = open(1005, "1");
		// Page 1005_1 names a video not yet in the resource directory, so the page asks before
		// downloading.
		assertEquals("视频不存在，是否下载？", alert());
		answer(AlertDialog.BUTTON_POSITIVE);
		// Waits for the completion alert; the download runs off the main thread.
		until(() -> alert().startsWith("下载完成"));
		ProgressDialog pd = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog)
				pd = (ProgressDialog) d;
		// Max and progress are both 32, so the size reported for the file equals the bytes
		// received, and the dialog is dismissed at the end.
		assertEquals(32, pd.getMax());
		assertEquals(32, pd.getProgress());
		assertFalse(pd.isShowing());
		// Confirming the completion alert starts playback of the file just saved.
		answer(AlertDialog.BUTTON_POSITIVE);
		VideoView vv = p.findViewById(R.id.simplePageVideo_video);
		assertTrue(vv.isPlaying());
		assertTrue(shadowOf(vv).getVideoPath().endsWith("/demo.mp4"));
		// 文件已在资源目录中：再次打开时直接播放
		HQCHApplication.mainActivity.pageGroup.pageBack();
		// Clearing the shadow's latest alert lets assertNull below prove that the second opening
		// asked nothing.
		ShadowAlertDialog.reset();
		vv = open(1005, "1").findViewById(R.id.simplePageVideo_video);
		assertTrue(vv.isPlaying());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void videoExternalPlayerDeclineAndNoVideoName() throws Exception {
		// One byte is enough: the page only needs a file of that name in the resource directory.
		write("clip.mp4", "x");
		write("page_1005_2.json", "{\"video\":\"clip.mp4\",\"systemPlay\":1,\"orientation\":1}");
		open(1005, "2");
		Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, played.getAction());
		assertEquals("video/*", played.getType());
		// 不下载：有下一页时打开下一页，否则返回
		write("page_1005_3.json", "{\"video\":\"none.mp4\",\"orientation\":1,\"nTemplateid\":1001,\"nPageid\":\"1\"}");
		open(1005, "3");
		// Declining with nTemplateid set opens that next page, here the text page.
		answer(AlertDialog.BUTTON_NEGATIVE);
		Activity text = Host.page();
		assertTrue(text instanceof SimplePageText);
		write("page_1005_4.json", "{\"video\":\"none.mp4\",\"orientation\":1}");
		open(1005, "4");
		answer(AlertDialog.BUTTON_NEGATIVE);
		// Without a next page, declining goes back, to the text page opened just before.
		assertSame(text, Host.page());
		// 没有视频名时打开下一页
		write("page_1005_5.json", "{\"video\":\"\",\"nTemplateid\":1002,\"nPageid\":\"1\"}");
		// An empty video name skips the question and opens the next page directly.
		assertTrue(open(1005, "5") instanceof SimplePageRichText);
	}

	@Test
	public void collectionListsEditsDeletesAndOpensRows() {
		// One ContentValues object is reused; put overwrites each key, so the second insert
		// carries only the second row's values.
		ContentValues row = new ContentValues();
		CollectionDao dao = new CollectionDao(RuntimeEnvironment.getApplication());
		for (String t : new String[] { "文本页收藏", "富文本收藏" }) {
			row.put("title", t);
			// Text rows get template 1001 and rich text rows 1002, which decides the page a tapped
			// row opens.
			row.put("templateid", t.startsWith("文本") ? 1001 : 1002);
			row.put("pageid", "1");
			row.put("contentId", "0");
			dao.getWritableDatabase().insert("collection", null, row);
		}
		HCollection p = (HCollection) open(1006, "1");
		ListView lv = p.findViewById(R.id.h_collection_listView);
		// The adapter is set only after the page has read the database.
		until(() -> lv.getAdapter() != null);
		assertEquals(2, lv.getAdapter().getCount());
		View edit = p.findViewById(R.id.hcollection_btn_menuedit);
		edit.performClick();
		Host.idle();
		// getView with a null convertView builds a fresh row, so its delete button's visibility
		// reflects the adapter's current edit state.
		View del = lv.getAdapter().getView(0, null, lv).findViewById(R.id.h_collection_item_delete);
		assertEquals(View.VISIBLE, del.getVisibility());
		del.performClick();
		Host.idle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Deleting row 0 removes the text-page entry, so the rich text entry is now first in the
		// table.
		assertEquals("富文本收藏", dao.findAll().get(0).getTitle());
		assertEquals(1, lv.getAdapter().getCount());
		edit.performClick();
		Host.idle();
		// A second edit click leaves edit mode and hides the delete buttons again.
		assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.h_collection_item_delete).getVisibility());
		lv.performItemClick(null, 0, 0);
		Host.idle();
		assertTrue(Host.page() instanceof SimplePageRichText);
		HQCHApplication.mainActivity.pageGroup.pageBack();
		Host.idle();
		// Returning from the opened page keeps the list at its one row.
		assertEquals(1, lv.getAdapter().getCount());
		// The long-click listener is called directly; confirming its alert deletes the last row
		// from the table.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, dao.findAll().size());
		HQCHApplication.mainActivity.pageGroup.pageBack();
		// A fresh collection page over an empty table shows the no-data text.
		assertTrue(Host.texts(open(1006, "1").getWindow().getDecorView()).contains("暂无数据"));
	}
}
