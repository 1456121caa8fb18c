/*
 * Press feedback by opacity: onTouch starts a held 0.5-alpha animation on ACTION_DOWN and clears
 * it on ACTION_UP or ACTION_CANCEL; fade builds an animation whose start and end alpha are equal.
 */
package com.sollavan.mcd.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 按下时变淡，抬起时复原；不消费事件，点击照常触发
 */
public class MyAlphaAnima implements View.OnTouchListener {
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN)
			v.startAnimation(fade(0.5f));
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			v.clearAnimation();
		return false;
	}

	/**
	 * 停在alpha透明度的动画
	 */
	public static AlphaAnimation fade(float alpha) {
		AlphaAnimation fade = new AlphaAnimation(alpha, alpha);
		// With no duration set, fill-after is what keeps the view at that alpha until
		// clearAnimation runs.
		fade.setFillAfter(true);
		return fade;
	}
}
