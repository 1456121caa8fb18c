/*
 * Binds recommended articles to two-line list rows, with the title on top and the summary below.
 */
package com.sollavan.mcd33183.adapter.dyn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollavan.mcd.vo.dyn.DynArticleRecommendVo;
import com.sollavan.mcd.vo.dynreturn.DynArticleRecommendReturnVo;

import java.util.LinkedList;

/**
 * 文章推荐列表：每行显示标题和摘要
 */
public class DynArticleRecommendAdapter extends ArrayAdapter<DynArticleRecommendReturnVo> {
	public DynArticleRecommendAdapter(Context context, LinkedList<DynArticleRecommendReturnVo> list, DynArticleRecommendVo pageVo) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent recycles or inflates the row and fills text1 with the item's toString; both
		// lines are then overwritten from the item.
		View view = super.getView(position, convertView, parent);
		DynArticleRecommendReturnVo vo = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(vo.getTitle());
		((TextView) view.findViewById(android.R.id.text2)).setText(vo.getSummary());
		return view;
	}
}
