/*
 * Supplies one ImageView per image URL for a Gallery on the DynGallery page. Each view is sized
 * showWidth by showHeight and fit-centered. Its bitmap comes from an ImgLoadBitmapCache, which is
 * given a DynGalleryImageCallback holding the page and position so that a later load can be tied
 * back to that slot.
 */
package com.sollavan.mcd33183.adapter.dyn;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.sollavan.mcd.util.imge.ImgLoadBitmapCache;
import com.sollavan.mcd33183.activity.dyn.DynGallery;

import com.sollavan.mcd33183.activity.dyn.DynGalleryImageCallback;

/**
 * 图片列表的适配器：每张网络图片按showWidth×showHeight显示，未缓存时后台加载
 */
public class DynGalleryAdapter extends BaseAdapter {
	/**
	 * Both sizes are public and stay 0 until assigned; every getView applies them.
	 */
	public int showHeight;
	public int showWidth;
	private DynGallery page;
	private String[] imageUrls;
	private ImgLoadBitmapCache loader = new ImgLoadBitmapCache();

	public DynGalleryAdapter(DynGallery page, String[] imageUrls) {
		this.page = page;
		this.imageUrls = imageUrls;
	}

	public int getCount() {
		return imageUrls.length;
	}

	public Object getItem(int position) {
		return imageUrls[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused, so the size, scale type and bitmap are reset on every call.
		ImageView iv = convertView == null ? new ImageView(page) : (ImageView) convertView;
		iv.setLayoutParams(new Gallery.LayoutParams(showWidth, showHeight));
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		Bitmap bm = loader.imageLoadedBitmap(imageUrls[position], new DynGalleryImageCallback(page, position));
		iv.setImageBitmap(bm);
		return iv;
	}
}
