/*
 * Binds picture-text group list items to single-line rows showing each item's title.
 */
package com.sollavan.mcd33183.adapter.simple;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListItemVo;
import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListVo;

import java.util.ArrayList;

public class SimplePagePicTextGroupListItemAdapter extends ArrayAdapter<SimplePagePicTextGroupListItemVo> {
	public SimplePagePicTextGroupListItemAdapter(Context context, SimplePagePicTextGroupListVo pageVo,
			ArrayList<SimplePagePicTextGroupListItemVo> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1 is a single TextView, so the parent's row can be cast directly; its
		// toString text is then replaced by the title.
		TextView tv = (TextView) super.getView(position, convertView, parent);
		tv.setText(getItem(position).getTitle());
		return tv;
	}
}
