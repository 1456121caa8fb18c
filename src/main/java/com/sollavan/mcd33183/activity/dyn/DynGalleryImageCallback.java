/*
 * Redraws the gallery after a bitmap finishes loading by notifying the page's adapter. A null
 * bitmap triggers no redraw.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.graphics.Bitmap;

import com.sollavan.mcd.util.imge.ImgLoadBitmapCache;

/**
 * 图片列表的一张图片加载完后刷新列表
 */
public class DynGalleryImageCallback implements ImgLoadBitmapCache.ImageCallback {
	private DynGallery page;

	public DynGalleryImageCallback(DynGallery page, int position) {
		this.page = page;
	}

	public void imageLoaded(Bitmap bm, String url) {
		if (bm != null)
			DynGallery.getAdapter(page).notifyDataSetChanged();
	}
}
