/*
 * Loads a named asset image through DrawableUtils.loadDrawable, returning null when the asset is
 * missing.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.drawable.Drawable;

class DrawableResources {
	static Drawable getDrawable(Context context, String name) {
		return DrawableUtils.loadDrawable(context, name);
	}
}
