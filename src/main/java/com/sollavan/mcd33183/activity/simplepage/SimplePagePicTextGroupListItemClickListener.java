/*
 * Opens the page of a tapped group-list row. The position indexes the page's item list, whose
 * order must match the rows, and the item's template and page ids go to openNextPage.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.view.View;
import android.widget.AdapterView;

import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListItemVo;

public class SimplePagePicTextGroupListItemClickListener implements AdapterView.OnItemClickListener {
	private SimplePagePicTextGroupList list;

	public SimplePagePicTextGroupListItemClickListener(SimplePagePicTextGroupList list) { this.list = list; }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SimplePagePicTextGroupListItemVo item = (SimplePagePicTextGroupListItemVo) SimplePagePicTextGroupList.getItemList(list).get(position);
		SimplePagePicTextGroupList.openNextPage(list, item.getnTemplateid(), item.getnPageid(), true);
	}
}
