package umeng;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics wrapper (the analytics service is not part of this project): it only logs the
 * session start and resume of each activity.
 */
public class util {
	public static void create(Activity activity) {
		Log.i("umeng", "create " + activity.getClass().getSimpleName());
	}

	public static void resume(Activity activity) {
		Log.i("umeng", "resume " + activity.getClass().getSimpleName());
	}
}
