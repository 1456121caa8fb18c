package com.sollavan.mcd33183;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.sollavan.mcd33183.base.InitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import contentserver.ContentServer;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part of the start and the tests: what Android's launcher and system would do around Main.
 */
public class Host {
	public static final int PORT = 18731;

	public static void startServer() {
		ContentServer.start(PORT);
	}

	/** Host quirks and the statics an earlier Main left behind in this JVM. */
	public static void prepare() {
		// LocalActivityManager.startActivity fails at sdk 35 under Robolectric without this flag set to false.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Main.downService = null;
		Main.downLoadDao = null;
		Main.mp3PlayService = null;
		HQCHApplication.mainActivity = null;
		HQCHApplication.mLocalDrawableCaches.clear();
		// Robolectric answers getParent() from its own field: give embedded activities their real parent.
		// It also leaves them on the default theme: apply the one the manifest gives them.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityPreCreated(Activity a, Bundle state) {
				a.getTheme().applyStyle(a.getThemeResId(), true);
			}

			public void onActivityCreated(Activity a, Bundle state) {
				Activity parent = ReflectionHelpers.getField(a, "mParent");
				if (parent != null)
					shadowOf(a).setParent(parent);
			}

			public void onActivityStarted(Activity a) {}

			public void onActivityResumed(Activity a) {}

			public void onActivityPaused(Activity a) {}

			public void onActivityStopped(Activity a) {}

			public void onActivitySaveInstanceState(Activity a, Bundle state) {}

			public void onActivityDestroyed(Activity a) {}
		});
	}

	/** Builds Main as the launcher does and, like the system, runs the activity it starts for a result. */
	public static ActivityController<Main> startMain(Intent intent) {
		prepare();
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class, intent).setup();
		idle();
		Main main = controller.get();
		ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		if (next != null && next.intent.getComponent().getClassName().equals(InitClient.class.getName())) {
			Activity init = Robolectric.buildActivity(InitClient.class, next.intent).setup().get();
			shadowOf(main).receiveResult(next.intent, shadowOf(init).getResultCode(), shadowOf(init).getResultIntent());
			idle();
		}
		// Main checks for an update after the start: let that check end before the test goes on.
		settle();
		return controller;
	}

	/** Lets the update checks started so far end, then idles. */
	public static void settle() {
		FutureTask<Void> done = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(done);
		try {
			done.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		idle();
	}

	/** Opens a page through the page group, as a tap in the app does. */
	public static Activity open(int templateId, String pageId, String contentId, String jsonContent) {
		HQCHApplication.mainActivity.pageGroup.goNextPage(templateId, pageId, true, contentId, jsonContent);
		idle();
		return page();
	}

	/** Idles until the condition holds (replies, downloads), then asserts it. */
	public static void until(BooleanSupplier condition) {
		for (int i = 0; i < 40 && !condition.getAsBoolean(); i++)
			idle();
		assertTrue(condition.getAsBoolean());
	}

	/** The page shown in Main's page group. */
	public static Activity page() {
		return HQCHApplication.mainActivity.pageGroup.getLocalActivityManager().getCurrentActivity();
	}

	/** Runs the main looper until it stays idle for a moment, so replies of background threads arrive. */
	public static void idle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 8000, quiet = System.currentTimeMillis();
		while (System.currentTimeMillis() < end) {
			if (!looper.isIdle()) {
				looper.idle();
				quiet = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quiet > 300) {
				break;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Whether a text's lines fit between the view's paddings, so that its words show whole. */
	public static boolean whole(TextView view) {
		return view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom() >= view.getLayout().getHeight();
	}

	/** The texts of the shown views, one a line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}
}
