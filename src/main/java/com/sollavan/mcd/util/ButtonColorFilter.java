/*
 * Gives views a pressed look: setButtonFocusChanged installs one shared touch listener that
 * multiplies the background by gray on press and clears the filter on release or cancel.
 */
package com.sollavan.mcd.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按钮按下时背景变暗
 */
public class ButtonColorFilter {
	private static final View.OnTouchListener TOUCH = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Drawable background = v.getBackground();
			// A view without a background gets no effect, and move events leave the current filter
			// unchanged.
			if (background != null) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
				else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
					background.clearColorFilter();
			}
			// Returning false leaves the event unconsumed, so the view's normal press and click
			// handling still run.
			return false;
		}
	};

	public static void setButtonFocusChanged(View v) {
		v.setOnTouchListener(TOUCH);
	}
}
