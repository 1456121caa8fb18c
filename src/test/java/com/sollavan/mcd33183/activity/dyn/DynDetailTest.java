/*
 * Tests for the detail templates 2001, 2002, 2004, 2010 and 2012, whose content comes from the
 * content server Host.startServer starts. open() fixes page id "1" and varies the content id.
 * Helpers wait for WebView HTML, call the loadimg JavaScript interface to open and close the
 * large-picture dialog, find a view by text, read page-indicator dot colours and build
 * multi-pointer touch events. Tests check the shown content and navigation, either back to the
 * start instance or forward through intent extras. They also check toasts, started intents, the
 * application bitmap cache, saved files and the microblog timeline.
 */
package com.sollavan.mcd33183.activity.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.sollavan.mcd33183.Host.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.noproguard.DemoJavaScriptInterface;
import com.sollavan.mcd.widget.MatrixZoomGallery;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.Host;
import com.sollavan.mcd33183.activity.weibo.ReleaseAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import weibo.MicroblogService;

@RunWith(RobolectricTestRunner.class)
public class DynDetailTest {
	/**
	 * Picture URLs on the local server port, which DynListTest swaps out to simulate an
	 * unreachable server.
	 */
	static final String PIC = "http://localhost:18731/files/detail_";
	Activity start;

	@Before
	public void setUp() {
		Host.startServer();
		Host.startMain(null);
		// Kept so back-button tests can assertSame on the exact start activity.
		start = Host.page();
	}


	static Activity open(int tid, String contentId) {
		return Host.open(tid, "1", contentId, null);
	}

	static String text(Activity p, int id) {
		return ((TextView) p.findViewById(id)).getText().toString();
	}

	static String html(WebView wv) {
		// The detail pages load their HTML after fetching content, so this waits before reading
		// it.
		until(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
		return shadowOf(wv).getLastLoadDataWithBaseURL().data;
	}

	// 网页图片点击（loadimg）打开大图对话框，图片加载后显示，点击关闭
	static void tapPicture(WebView wv, String url) {
		((DemoJavaScriptInterface) shadowOf(wv).getJavascriptInterface("loadimg")).openImage(url);
		// Idle so the dialog created by openImage is shown before it is checked.
		Host.idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		ImageView img = d.findViewById(R.id.dialog_img);
		// The picture arrives over the network, so the click that closes the dialog waits until it
		// has loaded.
		until(() -> img.getDrawable() != null);
		img.performClick();
		assertTrue(!d.isShowing());
	}

	/**
	 * Depth-first search that includes v itself; returns the first TextView whose whole text
	 * equals s, or null.
	 */
	static View withText(View v, String s) {
		if (v instanceof TextView && s.equals(((TextView) v).getText().toString()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = withText(((ViewGroup) v).getChildAt(i), s);
			if (f != null)
				return f;
		}
		return null;
	}

	@Test
	public void picTextShowsHtmlStepsTextSizeAndOpensPicture() {
		Activity p = open(2001, "1");
		WebView wv = p.findViewById(R.id.dyn_pictext_webview);
		assertTrue(html(wv).contains("<h3>新馆开放</h3>"));
		// Each btn_big click raises one step from NORMAL (NORMAL, LARGER, LARGEST) and stops at
		// LARGEST, so the third click leaves LARGEST.
		TextSize[] sizes = { TextSize.LARGER, TextSize.LARGEST, TextSize.LARGEST };
		for (TextSize s : sizes) {
			p.findViewById(R.id.btn_big).performClick();
			assertEquals(s, wv.getSettings().getTextSize());
		}
		// Going down from LARGEST each click lowers one step, LARGER, NORMAL, SMALLER, SMALLEST,
		// and the fifth click stays at SMALLEST.
		TextSize[] down = { TextSize.LARGER, TextSize.NORMAL, TextSize.SMALLER, TextSize.SMALLEST, TextSize.SMALLEST };
		for (TextSize s : down) {
			p.findViewById(R.id.btn_small).performClick();
			assertEquals(s, wv.getSettings().getTextSize());
		}
		tapPicture(wv, PIC + "red.png");
	}

	@Test
	public void picText2ShowsTitlesAndHidesEmptyOrFlaggedParts() throws Exception {
		Activity p = open(2002, "1");
		WebView wv = p.findViewById(R.id.dyn_pictext2_webview);
		assertTrue(html(wv).contains("读书节期间"));
		assertEquals("春季读书节", text(p, R.id.dyn_pictext2_title_tv1));
		assertEquals("四月一日至三十日", text(p, R.id.dyn_pictext2_title_tv2));
		assertEquals(View.VISIBLE, p.findViewById(R.id.dyn_pictext2_title_tv2).getVisibility());
		tapPicture(wv, PIC + "green.png");

		// Content 2 has an empty subtitle, so its TextView is GONE instead of showing blank.
		p = open(2002, "2"); // 副标题为空
		// Waiting for the HTML makes sure the page has applied its content before the titles are
		// read.
		html((WebView) p.findViewById(R.id.dyn_pictext2_webview));
		assertEquals("换书活动", text(p, R.id.dyn_pictext2_title_tv1));
		assertEquals(View.GONE, p.findViewById(R.id.dyn_pictext2_title_tv2).getVisibility());

		File f = new File(HQCHApplication.getInstance().getResourceDir(), "page_2002_1.json");
		// Turning showText3 off in the stored page file makes the reopened page hide its WebView.
		Files.writeString(f.toPath(), Files.readString(f.toPath()).replace("\"showText3\":\"1\"", "\"showText3\":\"0\""));
		p = open(2002, "1");
		// Waits on the current page's title because the new page fills its views asynchronously.
		until(() -> "春季读书节".equals(text(Host.page(), R.id.dyn_pictext2_title_tv1)));
		assertEquals(View.GONE, p.findViewById(R.id.dyn_pictext2_webview).getVisibility());
	}

	@Test
	public void messageShowShowsNoticeSignsOnAndGoesBack() {
		Activity p = open(2004, "1");
		until(() -> "系统维护通知".equals(text(p, R.id.dyn_messageshow_top_tv1)));
		String all = Host.texts(p.getWindow().getDecorView());
		for (String s : new String[] { "本周六凌晨进行系统维护", "2024-05-01", "图：机房", "维护期间暂停在线服务" })
			assertTrue(s, all.contains(s));
		until(() -> ((ImageView) p.findViewById(R.id.dyn_messageshow_top_img)).getDrawable() != null);
		// The left button goes back to the start instance.
		p.findViewById(R.id.dyn_messageshow_middle_left_btn).performClick();
		Host.idle();
		assertSame(start, Host.page());

		Activity q = open(2004, "1");
		// The sign-on button opens a DynPicText page for content "1".
		q.findViewById(R.id.dyn_messageshow_middle_sign_btn).performClick();
		Host.idle();
		assertTrue(Host.page() instanceof DynPicText);
		assertEquals("1", Host.page().getIntent().getStringExtra("contentId"));
	}

	@Test
	public void articleIntroShowsArticleAndOpensItsPages() {
		Activity p = open(2010, "21");
		until(() -> "城市的河流".equals(text(p, R.id.dynarticleintro_tv_title)));
		assertTrue(Host.texts(p.getWindow().getDecorView()).contains("河流共生"));
		LinearLayout items = p.findViewById(R.id.dynarticleintro_gall_gallery);
		// Each gallery item is a ViewGroup whose child 1 is its title TextView and child 0 its
		// clickable picture.
		assertEquals(3, items.getChildCount());
		assertEquals("山间小路", ((TextView) ((ViewGroup) items.getChildAt(1)).getChildAt(1)).getText().toString());

		p.findViewById(R.id.dynarticleintro_btn_musicread).performClick();
		// Content 21 has no next page, so music reading reports it by toast.
		assertEquals("无下一页", ShadowToast.getTextOfLatestToast());

		p.findViewById(R.id.dynarticleintro_btn_phone).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// The phone button asks first; pressing the YES text starts a dial intent with the
		// content's number.
		withText(d.getWindow().getDecorView(), p.getString(R.string.alertYES)).performClick();
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4005550100", dial.getDataString());

		((ViewGroup) items.getChildAt(1)).getChildAt(0).performClick();
		Host.idle();
		assertNotSame(p, Host.page());
		assertTrue(Host.page() instanceof DynArticleIntro);
		assertEquals("23", Host.page().getIntent().getStringExtra("contentId"));

		HQCHApplication.mainActivity.pageGroup.pageBack();
		Host.idle();
		// Back returns to the same intro instance, whose text-reading button then opens DynPicText
		// for content 21.
		assertSame(p, Host.page());
		p.findViewById(R.id.dynarticleintro_btn_textread).performClick();
		Host.idle();
		assertTrue(Host.page() instanceof DynPicText);
		assertEquals("21", Host.page().getIntent().getStringExtra("contentId"));
	}

	static int dot(LinearLayout dots, int i) {
		// A dot's colour is the default colour of its GradientDrawable's colour state list.
		return ((GradientDrawable) dots.getChildAt(i).getBackground()).getColor().getDefaultColor();
	}

	static void touch(View v, int action, float... xs) {
		// Builds one event with a pointer per x value, ids 0 to n-1, all at y 100; the action is
		// used as given, so pointer actions must carry their index bits.
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = xs[i];
			pc[i].y = 100;
		}
		long t = SystemClock.uptimeMillis();
		// The trailing arguments set meta and button state 0, x and y precision 1, and device,
		// edge flags, source and flags 0.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs.length, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void galleryShowsPicturesBarsZoomSaveShareAndBack() throws Exception {
		Activity p = open(2012, "1");
		MatrixZoomGallery g = p.findViewById(R.id.dyn_gallery);
		LinearLayout dots = p.findViewById(R.id.dyn_gallery_point);
		until(() -> g.getAdapter() != null);
		assertEquals(3, g.getCount());
		assertEquals(3, dots.getChildCount());
		int red = dot(dots, 0), gray = dot(dots, 1);
		// The selected dot and the others must differ in colour for the swap below to mean
		// anything.
		assertTrue(red != gray);
		g.setSelection(1);
		Host.idle();
		assertEquals(red, dot(dots, 1));
		assertEquals(gray, dot(dots, 0));

		View top = p.findViewById(R.id.dyn_gallary_top_lay), center = p.findViewById(R.id.dyn_gallary_center_lay);
		// Clicking the selected picture shows the top and center bars with the item's texts;
		// clicking it again hides both.
		g.performItemClick(g.getSelectedView(), 1, 1);
		assertEquals(View.VISIBLE, top.getVisibility());
		assertEquals(View.VISIBLE, center.getVisibility());
		assertEquals("绿色的田野", text(p, R.id.dyn_gallary_center_tv));
		assertEquals("初夏的稻田", text(p, R.id.dyn_gallary_bottom_tv));
		g.performItemClick(g.getSelectedView(), 1, 1);
		assertEquals(View.INVISIBLE, top.getVisibility());
		assertEquals(View.INVISIBLE, center.getVisibility());

		// 两指张开放大当前图片
		int w = g.getSelectedView().getLayoutParams().width;
		touch(g, MotionEvent.ACTION_DOWN, 100);
		// Second finger down: pointer index 1 shifted into the action's index bits, giving two
		// pointers 100 apart.
		touch(g, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200);
		// The fingers move to 50 and 300, 250 apart, a spread of 2.5 times, which must widen the
		// selected view.
		touch(g, MotionEvent.ACTION_MOVE, 50, 300);
		assertTrue(g.getSelectedView().getLayoutParams().width > w);

		String url = PIC + "green.png";
		Map<String, Bitmap> cache = HQCHApplication.getInstance().mBitmapCaches;
		until(() -> cache.containsKey(url));
		// Removing the loaded bitmap from the cache makes save report that the picture is still
		// loading; putting it back lets save write pic/detail_green.png.
		Bitmap bm = cache.remove(url);
		p.findViewById(R.id.dyn_gallary_center_btnsave).performClick();
		Host.idle();
		assertEquals("图片加载中,请稍候保存", ShadowToast.getTextOfLatestToast());
		cache.put(url, bm);
		p.findViewById(R.id.dyn_gallary_center_btnsave).performClick();
		Host.idle();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		File saved = new File(HQCHApplication.getInstance().getResourceDir(), "pic/detail_green.png");
		assertTrue(saved.length() > 0);

		// With the saved file deleted, sharing must write it again before starting ReleaseAct with
		// the center text and that path.
		saved.delete();
		p.findViewById(R.id.dyn_gallary_center_btnshare).performClick();
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ReleaseAct.class.getName(), share.getComponent().getClassName());
		assertEquals("绿色的田野", share.getStringExtra("content"));
		assertEquals(saved.getPath(), new File(share.getStringExtra("imgpath")).getPath());
		assertTrue(saved.length() > 0);
		// ReleaseAct built from the share intent shows the text and picture; send adds the text at
		// index 0 of the timeline and finishes the activity.
		ReleaseAct r = Robolectric.buildActivity(ReleaseAct.class, share).setup().get();
		assertEquals("绿色的田野", text(r, R.id.weibo_release_content));
		assertNotNull(((ImageView) r.findViewById(R.id.weibo_release_img)).getDrawable());
		r.findViewById(R.id.weibo_release_send).performClick();
		assertEquals("绿色的田野", MicroblogService.timeline.get(0));
		assertTrue(r.isFinishing());

		p.findViewById(R.id.dyn_gallary_top_leftbtn).performClick();
		Host.idle();
		assertSame(start, Host.page());
	}
}
