/*
 * Robolectric tests of Main's start and navigation, each built through Host, which plays the
 * launcher and the system. They cover the first start copying the site and a later start reading
 * the copied files, the site selector when no client flag is set, the storage error dialog, a
 * launch intent naming a page, back navigation through the page group, a replacing open, and the
 * options menu.
 */
package com.sollavan.mcd33183;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.siru.origs.R;
import com.sollavan.mcd33183.activity.simplepage.SimplePagePicTextGroupList;
import com.sollavan.mcd33183.activity.simplepage.SimplePageText;
import com.sollavan.mcd33183.base.AppSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void firstStartCopiesTheSiteThenLaterStartsParseDirectly() throws Exception {
		Main main = Host.startMain(null).get();
		File dir = HQCHApplication.instance.getResourceDir();
		// The first start runs InitClient, so the site description exists in the resource
		// directory, and the start page and main background come from it.
		assertTrue(new File(dir, "clientBase.json").exists());
		assertTrue(Host.page() instanceof SimplePagePicTextGroupList);
		assertEquals(0xFFF4F4F4, ((ColorDrawable) main.findViewById(R.id.LinearLayoutMain).getBackground()).getColor());
		// Main also creates a .nomedia file in its folder on external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "mcd3/.nomedia").exists());

		// A copy would bring the shipped colour back.
		File base = new File(dir, "clientBase.json");
		Files.write(base.toPath(), new String(Files.readAllBytes(base.toPath()), "UTF-8").replace("#FFF4F4F4", "#FF203040").getBytes("UTF-8"));
		// Host.startMain clears Main's statics but leaves the resource directory alone, so this
		// start finds the files, edited, from the first one.
		Main again = Host.startMain(null).get();
		assertEquals(0xFF203040, ((ColorDrawable) again.findViewById(R.id.LinearLayoutMain).getBackground()).getColor());
		assertTrue(Host.page() instanceof SimplePagePicTextGroupList);
	}

	@Test
	public void withoutAClientFlagTheSelectorListsTheSitesAndStartsTheChosenOne() {
		// With a null flag, Main finishes and starts the site selector instead of showing a page.
		HQCHApplication.CLIENT_FLAG = null;
		Main main = Host.startMain(null).get();
		assertTrue(main.isFinishing());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(AppSelector.class.getName(), next.getComponent().getClassName());

		AppSelector selector = Robolectric.buildActivity(AppSelector.class, next).setup().get();
		ListView list = (ListView) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
		// The selector lists two sites. Clicking the second returns an intent with that site's
		// flag extra, and starting Main with it shows that site's start page.
		assertEquals(2, list.getCount());
		assertEquals("第二站点", list.getItemAtPosition(1));
		shadowOf(list).performItemClick(1);
		Intent chosen = shadowOf(selector).getNextStartedActivity();
		assertEquals("33184", chosen.getStringExtra("flag"));

		Host.startMain(chosen);
		assertTrue(Host.page() instanceof SimplePageText);
		assertTrue(Host.texts(Host.page().getWindow().getDecorView()).contains("欢迎来到第二站点"));
	}

	@Test
	public void withoutStorageTheErrorDialogClosesMain() {
		Host.prepare();
		// prepare marks storage as mounted, so it is marked removed afterwards; Main then finds no
		// external storage and shows its error dialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Button exit = findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
		exit.performClick();
		assertTrue(main.isFinishing());

		Main other = Robolectric.buildActivity(Main.class).setup().get();
		// Cancelling the dialog, as the back key does, closes Main just as the exit button does.
		ShadowDialog.getLatestDialog().cancel();
		Host.idle();
		assertTrue(other.isFinishing());
	}

	@Test
	public void aLaunchIntentOpensTheNamedPage() {
		// The extras name the page by template id, page id and content id; template 1001 opens as
		// SimplePageText, as the back test also shows.
		Intent intent = new Intent().putExtra("contentid", "7").putExtra("pid", "1").putExtra("tid", "1001");
		Host.startMain(intent);
		assertTrue(Host.page() instanceof SimplePageText);
	}

	@Test
	public void backReturnsToTheStartPageThenClosesTheApp() {
		Main main = Host.startMain(null).get();
		main.pageGroup.goNextPage(1001, "1", true, "0");
		assertTrue(Host.page() instanceof SimplePageText);
		// The first back returns from the opened page to the start page and keeps Main; the second
		// back, on the start page, finishes Main.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Host.page() instanceof SimplePagePicTextGroupList);
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void aPageOpenedWithoutKeepingTheCurrentOneReplacesIt() {
		Main main = Host.startMain(null).get();
		// Opening with false replaces the start page instead of stacking on it, so the first
		// pageBack has nothing to return to and finishes Main.
		main.pageGroup.goNextPage(1001, "1", false, "0");
		main.pageGroup.pageBack();
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuAboutShowsTheDialogAndExitCloses() {
		Main main = Host.startMain(null).get();
		shadowOf(main).clickMenuItem(R.id.menuAbout);
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(Host.texts(about.getWindow().getDecorView()).contains("移动内容客户端 1.0"));
		// The about dialog's OK button only dismisses the dialog, while the exit item finishes
		// Main.
		findButton(about.getWindow().getDecorView(), "确定").performClick();
		assertFalse(about.isShowing());
		shadowOf(main).clickMenuItem(R.id.menuExit);
		assertTrue(main.isFinishing());
	}

	/**
	 * Searches depth first, in child order, and returns the first Button whose text matches, or
	 * null when none does.
	 */
	static Button findButton(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString()))
			return (Button) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button b = findButton(((ViewGroup) view).getChildAt(i), text);
				if (b != null)
					return b;
			}
		return null;
	}
}
