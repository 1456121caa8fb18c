/*
 * Writes debug-level log lines under the given tag.
 */
package com.nd.dianjin.other;

import android.util.Log;

class Logger {
	static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
