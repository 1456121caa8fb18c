/*
 * Wraps ImgLoadBitmapCache for Drawable users: a bitmap already in the cache is wrapped in a
 * BitmapDrawable and handed to the callback at once, otherwise the cache's async callback later
 * delivers the wrapped download result.
 */
package com.sollavan.mcd.util.imge;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.sollavan.mcd33183.HQCHApplication;

/**
 * 按地址加载网络图片为Drawable（经ImgLoadBitmapCache缓存），结果总在回调中给出
 */
public class ImgLoad {
	private ImgLoadBitmapCache loader = new ImgLoadBitmapCache();

	public interface ImageCallback {
		void imageLoaded(Drawable d, String url);
	}

	public void loadDrawable(String url, final ImageCallback callback) {
		Bitmap bm = loader.imageLoadedBitmap(url, new ImgLoadBitmapCache.ImageCallback() {
			public void imageLoaded(Bitmap b, String u) {
				// A failed download arrives as a null bitmap and is passed on as a null Drawable.
				callback.imageLoaded(drawable(b), u);
			}
		});
		Drawable d = drawable(bm);
		// Null here means no cached bitmap; the caller then hears back only through the async
		// callback above, if a download was started.
		if (d != null)
			callback.imageLoaded(d, url);
	}

	private static Drawable drawable(Bitmap bm) {
		// Uses the application's resources so the drawable gets the app's display density.
		return bm == null ? null : new BitmapDrawable(HQCHApplication.getInstance().getResources(), bm);
	}
}
