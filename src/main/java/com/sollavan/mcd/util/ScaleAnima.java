/*
 * Press feedback by scale: on ACTION_DOWN the view shrinks from 100% to 90% about its center in
 * 100 ms, and on ACTION_UP or ACTION_CANCEL it grows back from 90% to 100%.
 */
package com.sollavan.mcd.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 按下时缩小视图，抬起时复原；不消费事件，点击照常触发
 */
public class ScaleAnima implements View.OnTouchListener {
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN)
			scale(v, 1f, 0.9f);
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			scale(v, 0.9f, 1f);
		return false;
	}

	private static void scale(View v, float from, float to) {
		// A pivot at half the view's own width and height keeps the center fixed; a 200 px wide
		// view loses 10 px on each side at 0.9.
		ScaleAnimation sa = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		sa.setDuration(100);
		// Fill-after holds the 0.9 scale between press and release; without it the view would jump
		// back to full size after 100 ms.
		sa.setFillAfter(true);
		v.startAnimation(sa);
	}
}
