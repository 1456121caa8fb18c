/*
 * Binds magazine collection entries to single-line rows showing each entry's title.
 */
package com.sollavan.mcd33183.adapter.dyn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollavan.mcd.vo.dyn.DynMagazineCollectionVo;
import com.sollavan.mcd.vo.dynreturn.DynMagazineCollectionReturnVo;

import java.util.LinkedList;

/**
 * 期刊收藏列表：每行显示期刊名
 */
public class DynMagazineCollectionAdapter extends ArrayAdapter<DynMagazineCollectionReturnVo> {
	public DynMagazineCollectionAdapter(Context context, LinkedList<DynMagazineCollectionReturnVo> list, DynMagazineCollectionVo pageVo) {
		super(context, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent reuses or inflates the TextView and writes the item's toString, which the
		// title then replaces.
		View view = super.getView(position, convertView, parent);
		DynMagazineCollectionReturnVo vo = getItem(position);
		((TextView) view).setText(vo.getTitle());
		return view;
	}
}
