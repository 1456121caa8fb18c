/*
 * Image view that loads its picture from a URL through its own ImgLoadBitmapCache. setImageUrl
 * records the latest URL, shows a bitmap the loader returns at once, and lets the callback set a
 * bitmap that arrives later, but only if it still matches that URL.
 */
package com.sollavan.mcd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sollavan.mcd.util.imge.ImgLoadBitmapCache;

/**
 * 网络图片：setImageUrl后由ImgLoadBitmapCache在后台下载并缓存
 */
public class RemoteImageView extends ImageView {
	private String url;
	/**
	 * Each view owns a separate loader instance.
	 */
	private ImgLoadBitmapCache loader = new ImgLoadBitmapCache();

	public RemoteImageView(Context context) {
		super(context);
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String imageUrl) {
		url = imageUrl;
		// A non-null return is shown right away; the callback may also set the image later.
		Bitmap cached = loader.imageLoadedBitmap(imageUrl, new ImgLoadBitmapCache.ImageCallback() {
			public void imageLoaded(Bitmap bm, String loadedUrl) {
				// 图片取不到时保持原样
				if (bm != null && loadedUrl.equals(url))
					setImageBitmap(bm);
			}
		});
		if (cached != null)
			setImageBitmap(cached);
	}
}
