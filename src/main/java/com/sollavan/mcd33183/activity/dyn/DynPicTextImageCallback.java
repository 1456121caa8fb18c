/*
 * Only the ImageView is kept. Whatever drawable arrives is set on it directly, so a null drawable
 * clears the view.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sollavan.mcd.util.imge.ImgLoad;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;

/**
 * 外链图片加载完后显示在大图对话框的ImageView上
 */
public class DynPicTextImageCallback implements ImgLoad.ImageCallback {
	private ImageView imageView;

	public DynPicTextImageCallback(BaseDynPageActivity page, ImageView imageView) {
		this.imageView = imageView;
	}

	public void imageLoaded(Drawable d, String url) {
		imageView.setImageDrawable(d);
	}
}
