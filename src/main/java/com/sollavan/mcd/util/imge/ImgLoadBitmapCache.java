/*
 * Fetches bitmaps by URL into the application-wide cache: imageLoadedBitmap returns a cached
 * bitmap directly, otherwise starts one download thread per URL; the thread decodes the stream and
 * posts to the main looper, where the URL is released, a decoded bitmap is cached and the caller's
 * callback runs.
 */
package com.sollavan.mcd.util.imge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.sollavan.mcd33183.HQCHApplication;

import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * 按地址加载网络图片，放入全局图片缓存（HQCHApplication.mBitmapCaches），加载完在主线程回调
 */
public class ImgLoadBitmapCache {
	/**
	 * Bound to the main looper, so cache writes, removals from loading and callbacks all run on
	 * the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private Set<String> loading = new HashSet<String>();

	public interface ImageCallback {
		void imageLoaded(Bitmap bm, String url);
	}

	/**
	 * 已缓存时直接返回图片，否则返回null，在后台加载（同一地址只加载一次）
	 */
	public Bitmap imageLoadedBitmap(final String url, final ImageCallback callback) {
		Bitmap bm = HQCHApplication.getInstance().getCachedBitmap(url);
		// loading.add returns false for a URL already downloading, so a second request returns
		// null without a new thread and its callback is not called.
		if (bm != null || !loading.add(url))
			return bm;
		new Thread() {
			public void run() {
				Bitmap b = null;
				try {
					InputStream in = new URL(url).openStream();
					b = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap loaded = b;
				handler.post(new Runnable() {
					public void run() {
						// Removed before the callback, so a URL whose download failed can be
						// requested again, even from inside the callback.
						loading.remove(url);
						if (loaded != null)
							HQCHApplication.getInstance().mBitmapCaches.put(url, loaded);
						// Runs on failure too, with a null bitmap.
						callback.imageLoaded(loaded, url);
					}
				});
			}
		}.start();
		return null;
	}
}
