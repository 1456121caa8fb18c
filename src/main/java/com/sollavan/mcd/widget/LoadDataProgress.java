/*
 * Loading indicator made of a spinner and a text view inside a centered LinearLayout. The show
 * overloads set the message, whether the spinner is visible and whether the whole widget is
 * visible; the four-argument form also starts a fade. hidden() stops that fade and removes the
 * widget from the layout.
 */
package com.sollavan.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollavan.mcd.util.MyAlphaAnima;
import com.sollavan.mcd33183.function.FunctionPublic;

/**
 * 数据加载提示：进度圈加文字，或只显示文字（如无数据）
 */
public class LoadDataProgress extends LinearLayout {
	private ProgressBar bar;
	private TextView text;

	public LoadDataProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		bar = new ProgressBar(context);
		text = new TextView(context);
		addView(bar);
		addView(text);
	}

	/**
	 * alpha：透明度百分比
	 */
	public void show(int resId, boolean visible, boolean spinner, String alpha) {
		show(resId, visible, spinner);
		// Converts the percentage into a fraction, for example "80" becomes 0.8, and starts the
		// fade only after the text and visibility have been set.
		startAnimation(MyAlphaAnima.fade(FunctionPublic.str2int(alpha) / 100f));
	}

	/**
	 * Resolves the string resource and then defers to the String overload.
	 */
	public void show(int resId, boolean visible, boolean spinner) {
		show(getContext().getString(resId), visible, spinner);
	}

	public void show(String msg, boolean visible, boolean spinner) {
		text.setText(msg);
		bar.setVisibility(spinner ? VISIBLE : GONE);
		// visible controls the whole widget and spinner only the progress bar, so show(msg, true,
		// false) gives a text-only notice such as a no-data message.
		setVisibility(visible ? VISIBLE : GONE);
	}

	public void hidden() {
		// Stops any fade started by the four-argument show before the view is set to GONE.
		clearAnimation();
		setVisibility(GONE);
	}
}
