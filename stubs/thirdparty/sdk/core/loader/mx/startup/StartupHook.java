package thirdparty.sdk.core.loader.mx.startup;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a third-party start hook that the host's packaging attaches to the launcher activity (not part of
 * this project): it only logs that it was attached.
 */
public class StartupHook {
	public static void attach(Context context) {
		Log.i("StartupHook", "attach " + context.getClass().getSimpleName());
	}
}
