/*
 * Maps a tapped row to its result item.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollavan.mcd.vo.dyn.DynSearchListVo;
import com.sollavan.mcd.vo.dynreturn.DynSearchListReturnVo;

/**
 * 点击搜索结果时打开页面Vo指定的页面，传入结果的contentId
 */
public class DynSearchListItemClickListener implements AdapterView.OnItemClickListener {
	private DynSearchList page;

	public DynSearchListItemClickListener(DynSearchList page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The header view count is removed from the list position first. Without this, a list with
		// headers would open the item after the one tapped.
		DynSearchListReturnVo item = (DynSearchListReturnVo) DynSearchList.getItemVoLinklist(page).get(position - ((ListView) parent).getHeaderViewsCount());
		DynSearchListVo vo = DynSearchList.getPageVo(page);
		DynSearchList.callGoNext(page, vo.getnTemplateid(), vo.getnPageid(), true, item.getContentId());
	}
}
