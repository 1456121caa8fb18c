/*
 * Converts dp to pixels using the screen density, and formats byte counts as readable sizes.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.text.format.Formatter;

public class DensityUtils {
	static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel; for example, 7 dp at density 1.5
		// gives 10.5 + 0.5 = 11 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static String formatSize(Context context, long bytes) {
		return Formatter.formatFileSize(context, bytes);
	}
}
