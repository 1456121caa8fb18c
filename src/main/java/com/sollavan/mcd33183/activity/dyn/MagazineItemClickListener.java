/*
 * Opens the page for a tapped collection entry.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollavan.mcd.vo.dyn.DynMagazineCollectionVo;
import com.sollavan.mcd.vo.dynreturn.DynMagazineCollectionReturnVo;

/**
 * 点击收藏的期刊时打开页面Vo指定的页面，传入期刊的contentId
 */
public class MagazineItemClickListener implements AdapterView.OnItemClickListener {
	private DynMagazineCollection page;

	public MagazineItemClickListener(DynMagazineCollection page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracting the header view count turns the list position into an item index. With two
		// headers, position 2 maps to item 0.
		DynMagazineCollectionReturnVo item = DynMagazineCollection.getItemList(page).get(position - ((ListView) parent).getHeaderViewsCount());
		DynMagazineCollectionVo vo = DynMagazineCollection.getPageVo(page);
		DynMagazineCollection.openNext(page, vo.getnTemplateid(), vo.getnPageid(), true, item.getContentId());
	}
}
