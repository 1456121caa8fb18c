/*
 * Binds magazine search results to single-line rows showing each result's title.
 */
package com.sollavan.mcd33183.adapter.dyn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollavan.mcd.vo.dyn.DynMagazineSearchItemVo;
import com.sollavan.mcd.vo.dynreturn.DynMagazineSearchReturnVo;

import java.util.LinkedList;

/**
 * 信息搜索结果列表：每行显示标题
 */
public class DynMagazineSearchAdapter extends ArrayAdapter<DynMagazineSearchReturnVo> {
	public DynMagazineSearchAdapter(Context context, LinkedList<DynMagazineSearchReturnVo> list, DynMagazineSearchItemVo itemVo) {
		super(context, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent reuses or inflates the TextView and writes the item's toString; the title
		// then replaces it.
		View view = super.getView(position, convertView, parent);
		DynMagazineSearchReturnVo vo = getItem(position);
		((TextView) view).setText(vo.getTitle());
		return view;
	}
}
