/*
 * Binds bookshelf entries to dyn_bookshelf_item rows, each with a remote cover image and a title.
 */
package com.sollavan.mcd33183.adapter.dyn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.vo.dyn.DynBookShelfVo;
import com.sollavan.mcd.vo.dynreturn.DynBookShelfReturnVo;
import com.sollavan.mcd.widget.RemoteImageView;

import java.util.LinkedList;

/**
 * 书架列表：每行显示封面和书名
 */
public class DynBookShelfAdapter extends ArrayAdapter<DynBookShelfReturnVo> {
	public DynBookShelfAdapter(Context context, DynBookShelfVo pageVo, LinkedList<DynBookShelfReturnVo> list) {
		super(context, R.layout.dyn_bookshelf_item, android.R.id.text1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout must contain a TextView with id text1, which the parent fills first, and a
		// RemoteImageView with id dyn_bookshelf_item_img, which loads the entry's picture URL.
		View view = super.getView(position, convertView, parent);
		DynBookShelfReturnVo vo = getItem(position);
		((RemoteImageView) view.findViewById(R.id.dyn_bookshelf_item_img)).setImageUrl(vo.getPicUrl());
		((TextView) view.findViewById(android.R.id.text1)).setText(vo.getTitle());
		return view;
	}
}
