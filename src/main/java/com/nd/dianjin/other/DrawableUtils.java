/*
 * Creates drawables from images under assets/dianjin and styles buttons. A button gets either a
 * pressed/normal background built from two images, or a flat color picked by the style's ordinal,
 * which turns gray when the button is not clickable.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import com.nd.dianjin.DianJinPlatform.OfferWallStyle;

import java.io.IOException;
import java.io.InputStream;

class DrawableUtils {
	/** 可点的操作按钮的颜色, 按 OfferWallStyle 的顺序 */
	private static final int[] STYLE_COLORS = { 0xFF2A7FD4, 0xFFE07020 };

	/** 读 assets/dianjin/ 下的图片 (占位的点九图是纯色, 按普通图片拉伸), 没有时为 null */
	static Drawable loadDrawable(Context context, String name) {
		try {
			InputStream in = context.getAssets().open("dianjin/" + name);
			Drawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
			in.close();
			return drawable;
		} catch (IOException e) {
			// A missing asset gives null rather than an exception, so callers must accept null
			// drawables.
			return null;
		}
	}

	static void setButtonBackground(Context context, Button button, String pressedImage, String normalImage) {
		StateListDrawable background = new StateListDrawable();
		// Pressed is added first because StateListDrawable uses the first state that matches. The
		// empty state set matches everything, so if it came first it would hide the pressed image.
		background.addState(new int[] { android.R.attr.state_pressed }, loadDrawable(context, pressedImage));
		background.addState(new int[0], loadDrawable(context, normalImage));
		button.setBackgroundDrawable(background);
	}

	/** 已安装的应用的按钮是灰色; 去掉主题按钮的内边距, 矮按钮的字才显示完整 */
	static void setButtonStyle(Context context, Button button, OfferWallStyle style, boolean clickable) {
		// The style ordinal indexes STYLE_COLORS, so the array needs one entry for each style.
		button.setBackgroundColor(clickable ? STYLE_COLORS[style.ordinal()] : Color.GRAY);
		button.setPadding(0, 0, 0, 0);
	}
}
