/*
 * Opens the page for a tapped search result.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollavan.mcd.vo.dyn.DynMagazineSearchItemVo;
import com.sollavan.mcd.vo.dynreturn.DynMagazineSearchReturnVo;

/**
 * 点击搜索结果时打开页面项Vo指定的页面，传入结果的contentId
 */
public class DynMagazineSearchListItemClickListener implements AdapterView.OnItemClickListener {
	private DynMagazineSearchList page;

	public DynMagazineSearchListItemClickListener(DynMagazineSearchList page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracting the header view count converts the list position into an index of the item
		// list.
		DynMagazineSearchReturnVo item = (DynMagazineSearchReturnVo) DynMagazineSearchList.getItemVoLinklist(page).get(position - ((ListView) parent).getHeaderViewsCount());
		// The target page comes from the first page item Vo, not from the page Vo. This page's
		// pageItem file must therefore exist and hold at least one entry, or this line fails.
		DynMagazineSearchItemVo vo = (DynMagazineSearchItemVo) DynMagazineSearchList.getPageItemVo(page).get(0);
		DynMagazineSearchList.goNextPage(page, vo.getnTemplateid(), vo.getnPageid(), true, item.getContentId());
	}
}
