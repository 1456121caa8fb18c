/*
 * Binds search results to single-line rows showing each result's title.
 */
package com.sollavan.mcd33183.adapter.dyn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollavan.mcd.vo.dyn.DynSearchListVo;
import com.sollavan.mcd.vo.dynreturn.DynSearchListReturnVo;

import java.util.LinkedList;

/**
 * 搜索结果列表：每行显示标题
 */
public class DynSearchListAdapt extends ArrayAdapter<DynSearchListReturnVo> {
	public DynSearchListAdapt(Context context, DynSearchListVo pageVo, LinkedList<DynSearchListReturnVo> list) {
		super(context, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent reuses or inflates the TextView and writes the item's toString; the title
		// then replaces it.
		View view = super.getView(position, convertView, parent);
		DynSearchListReturnVo vo = getItem(position);
		((TextView) view).setText(vo.getTitle());
		return view;
	}
}
