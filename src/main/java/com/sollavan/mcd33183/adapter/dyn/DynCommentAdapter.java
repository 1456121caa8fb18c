/*
 * Binds comments to two-line rows: the commenter and time, two spaces apart, on top, and the
 * comment text below.
 */
package com.sollavan.mcd33183.adapter.dyn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollavan.mcd.vo.dyn.DynCommentVo;
import com.sollavan.mcd.vo.dynreturn.DynCommentReturnVo;

import java.util.LinkedList;

/**
 * 评论列表：每行显示评论人、时间和内容
 */
public class DynCommentAdapter extends ArrayAdapter<DynCommentReturnVo> {
	public DynCommentAdapter(Context context, LinkedList<DynCommentReturnVo> list, DynCommentVo pageVo) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent recycles or inflates the row and writes the item's toString into text1, which
		// is then replaced, so a commenter and time read as "name  time".
		View view = super.getView(position, convertView, parent);
		DynCommentReturnVo vo = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(vo.getCommentuser() + "  " + vo.getCommenttime());
		((TextView) view.findViewById(android.R.id.text2)).setText(vo.getContent());
		return view;
	}
}
