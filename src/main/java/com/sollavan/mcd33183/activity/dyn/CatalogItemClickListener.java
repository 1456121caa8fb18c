/*
 * Handles taps on the grouped catalog list. The rows are maps from DynGroupCatalog.getData,
 * indexed directly by position with no header offset.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.View;
import android.widget.AdapterView;

import com.sollavan.mcd.vo.dyn.DynGroupCatalogVo;
import com.sollavan.mcd.vo.dynreturn.DynGroupCatalogReturnChildVo;

import java.util.Map;

/**
 * 点击子项（fid "1"）时打开页面Vo指定的页面，传入子项的contentId；分组行不响应
 */
public class CatalogItemClickListener implements AdapterView.OnItemClickListener {
	private DynGroupCatalog page;

	public CatalogItemClickListener(DynGroupCatalog page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, Object> row = DynGroupCatalog.getData(page).get(position);
		// A child row must hold a DynGroupCatalogReturnChildVo under "child". Its contentId is
		// passed on together with the template and page ids taken from the page Vo.
		if ("1".equals(row.get("fid"))) {
			DynGroupCatalogVo vo = DynGroupCatalog.getPageVo(page);
			DynGroupCatalog.openNextPage(page, vo.getnTemplateid(), vo.getnPageid(), true,
					((DynGroupCatalogReturnChildVo) row.get("child")).getContentId(), null);
		}
	}
}
