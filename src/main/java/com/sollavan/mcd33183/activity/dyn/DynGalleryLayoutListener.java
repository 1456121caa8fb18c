/*
 * Keeps the gallery's image size in step with its laid-out size.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.ViewTreeObserver;

import com.sollavan.mcd.widget.MatrixZoomGallery;
import com.sollavan.mcd33183.adapter.dyn.DynGalleryAdapter;

/**
 * 图片列表布局完成后按其实际大小（去掉边框）设置图片的显示大小，大小变化时才刷新
 */
public class DynGalleryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private DynGallery page;

	public DynGalleryLayoutListener(DynGallery page) {
		this.page = page;
	}

	public void onGlobalLayout() {
		MatrixZoomGallery g = DynGallery.getGallery(page);
		int space = 2 * DynGallery.getShowSpace(page);
		int h = g.getHeight() - space, w = g.getWidth() - space;
		// Example: a 480x800 gallery with a show space of 10 gives w=460 and h=780. The update
		// runs only when both are positive and differ from the stored size, so repeated layout
		// passes do not re-notify the adapter.
		if (h <= 0 || w <= 0 || (h == DynGallery.getShowHeight(page) && w == DynGallery.getShowWidth(page)))
			return;
		DynGalleryAdapter adapter = DynGallery.getAdapter(page);
		// The value returned by the page's setter is copied to both the gallery and the adapter,
		// so all three hold the same size.
		g.showHeight = adapter.showHeight = DynGallery.setShowHeight(page, h);
		g.showWidth = adapter.showWidth = DynGallery.setShowWidth(page, w);
		adapter.notifyDataSetChanged();
	}
}
