/*
 * Turns the string fields of page descriptions into view styling: numbers are parsed leniently,
 * sizes are scaled by the application's screen factor, colours are parsed, and pictures are loaded
 * from the resource directory. A bad value falls back instead of throwing: 0 for numbers,
 * transparent for colours, and a null drawable for a picture that cannot be loaded, which some
 * setters replace or skip.
 */
package com.sollavan.mcd33183.function;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sollavan.mcd33183.HQCHApplication;

import java.io.File;

/**
 * 公共方法：按Vo中的字符串设置视图的背景、文字样式及尺寸
 */
public class FunctionPublic {

	/**
	 * Surrounding spaces are trimmed, so " 12 " gives 12; null, blank or non-numeric input and
	 * values outside the int range all give 0.
	 */
	public static int str2int(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 按屏幕宽度（320为基准）缩放
	 */
	public static int scaleNumber(String s) {
		// The product is truncated toward zero: with a factor of 1.5, "15" gives 22.
		return (int) (str2int(s) * HQCHApplication.scaleUnite);
	}

	/**
	 * "#RRGGBB"或"#AARRGGBB"
	 */
	public static int convertColor(String color) {
		try {
			return Color.parseColor(color);
		} catch (Exception e) {
			return Color.TRANSPARENT;
		}
	}

	// 资源目录下的图片
	public static Drawable loadPic(String pic) {
		return Drawable.createFromPath(HQCHApplication.instance.getResourceDir() + File.separator + pic);
	}

	/**
	 * 背景类型："1"颜色，"2"图片
	 */
	public static void setBackground(View v, String bgType, String bgPic, String bgColor) {
		// A picture is tried only for type "2". If it fails to load, or the type is anything else,
		// a colour drawable is used, coloured with bgColor only for type "1" and transparent
		// otherwise.
		Drawable d = "2".equals(bgType) ? loadPic(bgPic) : null;
		v.setBackgroundDrawable(d != null ? d : new ColorDrawable("1".equals(bgType) ? convertColor(bgColor)
				: Color.TRANSPARENT));
	}

	public static void setBackground(View v, String bgType, String bgPic, String bgColor, String alpha) {
		setBackground(v, bgType, bgPic, bgColor);
		// getBackground is never null here, because the overload above always sets a drawable.
		// Alpha runs from 0 to 255, so a bad string gives 0 and hides the background.
		v.getBackground().setAlpha(str2int(alpha));
	}

	public static void setBackground(String pic, View v) {
		v.setBackgroundDrawable(loadPic(pic));
	}

	public static void setBackground(String pic, View v, String width, String height) {
		setBackground(pic, v);
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		// Both sizes are scaled; the view must already have layout params, or getLayoutParams
		// returns null here.
		lp.width = scaleNumber(width);
		lp.height = scaleNumber(height);
		v.setLayoutParams(lp);
	}

	public static void setButtonBackGround(Button b, String pic) {
		setBackground(pic, b);
	}

	/**
	 * 图片背景，高度按屏幕缩放，宽度按图片比例
	 */
	public static void setViewBackByHieght(View v, String pic, String height) {
		setBackByHeight(v, pic, scaleNumber(height));
	}

	/**
	 * 图片背景，高度不缩放，宽度按图片比例
	 */
	public static void setViewBackByHeightNo(View v, String pic, String height) {
		setBackByHeight(v, pic, str2int(height));
	}

	// 图片读不到时视图保持原样
	private static void setBackByHeight(View v, String pic, int height) {
		Drawable d = loadPic(pic);
		if (d == null)
			return;
		v.setBackgroundDrawable(d);
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.height = height;
		// The width keeps the picture's aspect ratio in integer arithmetic: height 60 for a
		// 200x100 picture gives width 120. A picture with no intrinsic height keeps the old width.
		if (d.getIntrinsicHeight() > 0)
			lp.width = height * d.getIntrinsicWidth() / d.getIntrinsicHeight();
		v.setLayoutParams(lp);
	}

	/**
	 * bold为"1"时加粗
	 */
	public static void setTextStyle(TextView tv, String size, String color, String bold) {
		tv.setTextSize(str2int(size));
		tv.setTextColor(convertColor(color));
		tv.setTypeface("1".equals(bold) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}

	public static void setTextStyle(TextView tv, String text, String size, String color, String bold) {
		tv.setText(text);
		setTextStyle(tv, size, color, bold);
	}

	/**
	 * 分隔线类型："1"颜色，"2"图片，其他无分隔线
	 */
	public static void setDevider(ListView lv, String dividerType, String dividerPic, String dividerColor,
			String dividerHeight) {
		// Type "2" with a picture that fails to load gives no divider at all, the same as an
		// unknown type; the height is applied only when a divider exists.
		Drawable d = "2".equals(dividerType) ? loadPic(dividerPic) : "1".equals(dividerType) ? new ColorDrawable(
				convertColor(dividerColor)) : null;
		lv.setDivider(d);
		if (d != null)
			lv.setDividerHeight(str2int(dividerHeight));
	}
}
