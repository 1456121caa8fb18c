/*
 * Sets the page's already-clicked flag first, then toggles menu visibility for the tapped position
 * through DynGallery.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击图片时显示或隐藏顶部和中部栏及该图片的文字
 */
public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private DynGallery page;

	public GalleryItemClickListener(DynGallery page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DynGallery.setAlreadyClick(page, true);
		DynGallery.callShowHiddenMenu(page, position);
	}
}
