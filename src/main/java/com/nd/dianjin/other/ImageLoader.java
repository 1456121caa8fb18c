/*
 * Each load shows the default image at once, then downloads and decodes the bitmap on its own new
 * thread and sets it from the main thread. The requested URL is stored as the view's tag and
 * checked before the bitmap is set. There is no cache, so every call downloads again.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 在后台线程下载图标, 下载完成前显示默认图片; 复用的 ImageView 只显示最后一次要求的图标
 */
public class ImageLoader {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Loaded once per loader from assets, and null if the asset is missing.
	 */
	private final Drawable defaultImage;

	private ImageLoader(Drawable defaultImage) {
		this.defaultImage = defaultImage;
	}

	public static ImageLoader create(Context context, String defaultImage) {
		return new ImageLoader(DrawableUtils.loadDrawable(context, defaultImage));
	}

	public void load(final String url, final ImageView view) {
		view.setImageDrawable(defaultImage);
		view.setTag(url);
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Skips data that failed to decode, and results for a URL this view no
							// longer shows.
							if (bitmap != null && url.equals(view.getTag())) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (IOException e) {
					// A failed download is only logged, and the default image stays.
					Logger.log("icon", e.toString());
				}
			}
		}.start();
	}
}
