package com.sollavan.mcd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sollavan.mcd33183.HQCHApplication;

import java.io.InputStream;
import java.net.URL;

/**
 * 网络图片：setImageUrl后在后台线程下载，缓存于HQCHApplication.mBitmapCaches
 */
public class RemoteImageView extends ImageView {
	private String url;

	public RemoteImageView(Context context) {
		super(context);
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(final String imageUrl) {
		url = imageUrl;
		Bitmap cached = HQCHApplication.getInstance().isCache(imageUrl);
		if (cached != null) {
			setImageBitmap(cached);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(imageUrl).openStream();
					final Bitmap bm = BitmapFactory.decodeStream(in);
					in.close();
					if (bm == null)
						return;
					HQCHApplication.getInstance().mBitmapCaches.put(imageUrl, bm);
					post(new Runnable() {
						public void run() {
							if (imageUrl.equals(url))
								setImageBitmap(bm);
						}
					});
				} catch (Exception e) {
					// 图片取不到时保持原样
				}
			}
		}.start();
	}
}
