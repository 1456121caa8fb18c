/*
 * Adds no behavior to its parent. Only the constructor's parameter type narrows to DynPicText2.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.widget.ImageView;

/**
 * 图文详情2的外链图片回调，与图文详情相同
 */
public class DynPicText2ImageCallback extends DynPicTextImageCallback {
	public DynPicText2ImageCallback(DynPicText2 page, ImageView imageView) {
		super(page, imageView);
	}
}
