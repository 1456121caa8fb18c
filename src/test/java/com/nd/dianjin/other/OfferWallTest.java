/*
 * Robolectric tests of the offer wall opened from Main's banner. They cover paging and
 * pull-to-refresh in the list; the download button's cycle through pause, resume, install and
 * activation; the expanding row with its detail and cancel buttons; the download manager and its
 * edit mode; and a download that is cancelled at once. Started activities are only recorded, so
 * each screen is built from its recorded intent. The list is reached through the wall's
 * controller, and rows are looked up by app index, shifted past the list's first row.
 */
package com.nd.dianjin.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.sollavan.mcd33183.Host.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.dianjin.OfferBanner;
import com.nd.dianjin.activity.DetailActivity;
import com.nd.dianjin.activity.DownloadManagerActivity;
import com.nd.dianjin.activity.OfferAppActivity;
import com.nd.dianjin.other.OfferWallConstants.AppInstallState;
import com.nd.dianjin.ui.widget.xlist.XListView;
import com.sollavan.mcd33183.Host;
import com.sollavan.mcd33183.Main;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
	private OfferAppActivity wall;
	private XListView list;

	/** Main's banner opens the wall (the SDK's statics of an earlier test cleared first). */
	@Before
	public void openWallFromBanner() {
		// The SDK keeps its download beans, its set of downloaded apps and its app list in statics
		// that outlive a test in the same JVM, so they are reset before a fresh Main is built.
		ReflectionHelpers.setStaticField(DownloadBeanStore.class, "instance", null);
		ReflectionHelpers.<Set<?>>getStaticField(OfferApi.class, "downloaded").clear();
		AppInstaller.getAppList(0).clear();
		Host.startServer();
		Main main = Host.startMain(null).get();
		// The banner click only records the wall's start intent; the wall is built from it below.
		for (int i = 0; i < main.linearLayoutBanner.getChildCount(); i++)
			if (main.linearLayoutBanner.getChildAt(i) instanceof OfferBanner)
				main.linearLayoutBanner.getChildAt(i).performClick();
		wall = Robolectric.buildActivity(OfferAppActivity.class, next(OfferAppActivity.class.getName())).setup().get();
		Host.idle();
		// The list view belongs to the wall's private controller, so it is read by reflection.
		list = ReflectionHelpers.<OfferListController>getField(wall, "controller").getListView();
	}

	@Test
	public void wallPagesUpToTotalAndPullRefreshShowsTime() {
		TextView header = ReflectionHelpers.getField(list, "header"), footer = ReflectionHelpers.getField(list, "footer");
		// Two adapter rows are not apps, hence the minus 2: the first page holds 10 of the 12
		// apps.
		assertEquals(10, list.getAdapter().getCount() - 2);
		assertTrue(Host.texts(list).contains("天气通"));
		assertTrue(Host.whole(row(0).appName) && Host.whole(row(0).summary));
		// The footer shows loaded against total; one click loads the remaining 2, after which the
		// footer hides.
		assertEquals("查看更多 (10/12)", footer.getText().toString());
		footer.performClick();
		later();
		assertEquals(12, list.getAdapter().getCount() - 2);
		assertEquals(View.GONE, footer.getVisibility());

		// A drag from y 10 to 300 is long enough to trigger a refresh. The header shows the
		// refreshing text until the delayed reply comes, then the time of the last refresh.
		touch(MotionEvent.ACTION_DOWN, 10);
		touch(MotionEvent.ACTION_MOVE, 300);
		touch(MotionEvent.ACTION_UP, 300);
		assertTrue(header.getText().toString().startsWith("正在刷新"));
		later();
		assertTrue(header.getText().toString().matches("下拉刷新\n上次刷新：\\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void downloadPausesResumesInstallsAndActivates() throws Exception {
		OfferAppAdapter.ViewHolder row = row(0);
		assertEquals("下载", row.installButton.getText().toString());
		// Two clicks start and then pause the download, so the button then offers to continue and
		// the summary reads paused.
		row.installButton.performClick();
		row.installButton.performClick();
		Host.idle();
		// The holder is fetched again after idling, because the list may have rebound its rows.
		row = row(0);
		assertEquals("继续", row.installButton.getText().toString());
		assertEquals("暂停", row.summary.getText().toString());
		assertEquals(View.VISIBLE, row.downloadBar.getVisibility());
		row.installButton.performClick();
		until(() -> label(0).equals("安装"));
		// The finished file must match the served stub byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/offers/weather.apk")),
				Files.readAllBytes(DownloadedFileChecker.file(wall, url(0), "").toPath()));

		// Once the file is downloaded, the button opens the package installer on the saved file,
		// and the wall toasts that the app was activated.
		row(0).installButton.performClick();
		Intent installer = next(Intent.ACTION_VIEW);
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(DownloadedFileChecker.file(wall, url(0), "").getPath(), installer.getData().getPath());
		assertEquals("推广墙上的应用已激活", ShadowToast.getTextOfLatestToast());

		// With no active network, a download is refused at once with a toast, and the app stays
		// not installed.
		shadowOf((ConnectivityManager) wall.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		row(1).installButton.performClick();
		assertEquals("网络可能有问题,请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals(AppInstallState.APP_NOT_INSTALLED, app(1).getAppInstallState());
	}

	/** A second download of the same app asks first. */
	@Test
	public void rowExpandsOpensDetailAndCancelDeletesFile() {
		row(1).installButton.performClick();
		until(() -> label(1).equals("安装"));
		// Tapping the info area expands the row to show its buttons; the detail button starts the
		// detail activity, built here from its recorded intent.
		row(1).infoRow.performClick();
		Host.idle();
		assertEquals(View.VISIBLE, row(1).buttonRow.getVisibility());
		row(1).detailButton.performClick();
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next(DetailActivity.class.getName())).setup().get();
		assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("记账本"));

		assertTrue(row(1).cancelButton.isEnabled());
		// Cancel deletes the downloaded file and puts the button back to download; confirming the
		// question that follows starts the download again.
		row(1).cancelButton.performClick();
		Host.idle();
		assertEquals("下载", label(1));
		assertFalse(DownloadFileRemover.isDownloadFileExisting(wall, url(1)));

		row(1).installButton.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(ask).getMessage().toString().startsWith("您曾经从推广墙上下载过该款应用"));
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> label(1).equals("安装"));
	}

	@Test
	public void downloadManagerGroupsAppsAndDeletes() {
		row(0).installButton.performClick();
		((OfferAppAdapter.ViewHolder) list.getAdapter().getView(7, null, list).getTag()).installButton.performClick();
		// App 2 is started and then paused, so the manager shows one paused entry next to the two
		// finished ones.
		row(2).installButton.performClick();
		row(2).installButton.performClick();
		until(() -> app(0).getAppInstallState() == AppInstallState.APP_DOWNLOADED_NOT_INSTALL
				&& app(6).getAppInstallState() == AppInstallState.APP_DOWNLOADED_NOT_INSTALL);
		topButton(wall).performClick();
		DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class, next(DownloadManagerActivity.class.getName()))
				.setup().get();
		View screen = manager.findViewById(android.R.id.content);
		assertTrue(Host.whole(row(0).installButton) && Host.whole((TextView) screen.findViewById(10009)));
		// Two groups are listed in display order, each app followed by its state and its action
		// button.
		assertEquals("编辑\n必备应用\n天气通\n下载完成\n安装\n闹钟\n暂停\n继续\n精品游戏\n连连看\n下载完成\n安装\n", Host.texts(screen));
		screen.findViewById(10009).performClick();
		assertEquals(DownloadedFileChecker.file(wall, url(0), "").getPath(), next(Intent.ACTION_VIEW).getData().getPath());

		// The top button toggles edit mode: its label changes, and every action becomes delete.
		topButton(manager).performClick();
		Host.idle();
		assertEquals("完成\n必备应用\n天气通\n下载完成\n删除\n闹钟\n暂停\n删除\n精品游戏\n连连看\n下载完成\n删除\n", Host.texts(screen));
		// deleting a finished download only deletes it; a paused one leaves the list at once
		screen.findViewById(10009).performClick();
		// In edit mode, the same button must not start the installer.
		assertFalse(Intent.ACTION_VIEW.equals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction()));
		Host.idle();
		screen.findViewWithTag(app(2)).performClick();
		// A fresh measure and layout make the screen show the rows as they are after the
		// deletions, so the text dump reflects them.
		screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
		screen.layout(screen.getLeft(), screen.getTop(), screen.getRight(), screen.getBottom());
		assertEquals("完成\n必备应用\n精品游戏\n连连看\n下载完成\n删除\n", Host.texts(screen));
		manager.finish();
		Host.idle();
		// Closing the manager after app 0 was deleted puts that app's wall button back to
		// download.
		assertEquals("下载", label(0));
	}

	/** The thread of a cancelled download must not bring its state or file back. */
	@Test
	public void cancelledDownloadStaysCancelled() {
		AppInfo app = app(2);
		row(2).installButton.performClick();
		// The cancel comes straight after the start, while the download thread may still be
		// running; idling lets that thread end before the checks.
		DownloadController.cancelDownload(wall, app.getDownloadUrl());
		Host.idle();
		assertEquals(AppInstallState.APP_NOT_INSTALLED, app.getAppInstallState());
		assertFalse(DownloadFileRemover.isDownloadFileExisting(wall, app.getDownloadUrl()));
		assertNull(DownloadBeanStore.getInstance().getDownloadBeanByUrl(app.getDownloadUrl()));
		assertEquals("下载", label(2));
	}

	private AppInfo app(int position) {
		return AppInstaller.getAppList(0).get(position);
	}

	private String url(int position) {
		return app(position).getDownloadUrl();
	}

	private OfferAppAdapter.ViewHolder row(int position) {
		// The +1 skips the list's first row, and subtracting the first visible position turns an
		// adapter position into a child index, so the row must be on screen.
		return (OfferAppAdapter.ViewHolder) list.getChildAt(position + 1 - list.getFirstVisiblePosition()).getTag();
	}

	private String label(int position) {
		return row(position).installButton.getText().toString();
	}

	/** The button above the list. */
	private static View topButton(Activity activity) {
		return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	private void touch(int action, float y) {
		// x stays at 100; only y drives the pull.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
	}

	/** Runs what the wall posts a second later. */
	private static void later() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Host.idle();
	}


	/** The next activity started, of the given class (or action), skipping others. */
	private static Intent next(String name) {
		Intent intent;
		do {
			// Each call consumes one recorded start, so intents passed over here are gone for
			// later calls. A start is matched by component class name when it has one, otherwise
			// by action, and the assertion fails if the named start never happened.
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertNotNull(name + " was not started", intent);
		} while (!name.equals(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction()));
		return intent;
	}
}
