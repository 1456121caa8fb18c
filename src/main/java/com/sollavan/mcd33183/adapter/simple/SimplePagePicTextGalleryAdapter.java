/*
 * Supplies gallery images for the picture-text gallery page: each item's picture is set as the
 * background of a new ImageView.
 */
package com.sollavan.mcd33183.adapter.simple;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGallery2ItemVo;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.util.ArrayList;

public class SimplePagePicTextGalleryAdapter extends ArrayAdapter<SimplePagePicTextGallery2ItemVo> {
	public SimplePagePicTextGalleryAdapter(Context context, ArrayList<SimplePagePicTextGallery2ItemVo> items) {
		// Resource 0 is never inflated, because getView builds its own views.
		super(context, 0, items);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh ImageView is made on every call; convertView is not reused.
		ImageView iv = new ImageView(getContext());
		// The size is 240 by 180, passed through FunctionPublic.scaleNumber.
		iv.setLayoutParams(new Gallery.LayoutParams(FunctionPublic.scaleNumber("240"), FunctionPublic.scaleNumber("180")));
		FunctionPublic.setBackground(getItem(position).getPic(), iv);
		return iv;
	}
}
