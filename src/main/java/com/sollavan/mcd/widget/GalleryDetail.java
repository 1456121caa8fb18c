/*
 * Plain Gallery with only the two-argument constructor, so it can be inflated from a layout but
 * cannot be built from a Context alone.
 */
package com.sollavan.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class GalleryDetail extends Gallery {
	public GalleryDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
