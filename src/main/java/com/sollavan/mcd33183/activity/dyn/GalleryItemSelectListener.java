/*
 * Stores the selected index on the page before moving the indicator, so the page's current
 * position matches the highlighted point.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.View;
import android.widget.AdapterView;

/**
 * 图片切换时记下当前图片并移动红点
 */
public class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
	private DynGallery page;

	public GalleryItemSelectListener(DynGallery page) {
		this.page = page;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		DynGallery.setCurrentShow(page, position);
		page.changePoint(position);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
