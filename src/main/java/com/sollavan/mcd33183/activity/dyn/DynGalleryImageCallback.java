package com.sollavan.mcd33183.activity.dyn;

import android.graphics.Bitmap;

import com.sollavan.mcd.util.imge.ImgLoadBitmapCache;

/**
 * 图片列表的一张图片加载完后刷新列表
 */
public class DynGalleryImageCallback implements ImgLoadBitmapCache.ImageCallback {
	private DynGallery gallery;

	public DynGalleryImageCallback(DynGallery gallery, int position) {
		this.gallery = gallery;
	}

	public void imageLoaded(Bitmap bm, String url) {
		if (bm != null)
			DynGallery.getAdapter(gallery).notifyDataSetChanged();
	}
}
