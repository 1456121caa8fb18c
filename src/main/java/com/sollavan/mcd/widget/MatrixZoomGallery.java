/*
 * Gallery that adds three public int fields, all zero until a page assigns them; nothing in the
 * class itself reads them.
 */
package com.sollavan.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 可缩放图片的Gallery：页面设置边框间距及图片的显示大小，缩放由页面的触摸监听完成
 */
public class MatrixZoomGallery extends Gallery {
	public int showSpace;
	public int showHeight;
	public int showWidth;

	public MatrixZoomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
