/*
 * Opens the next page for a tapped article. The target template and page come from the page Vo,
 * and the content id comes from the tapped item.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollavan.mcd.vo.dyn.DynArticleRecommendVo;
import com.sollavan.mcd.vo.dynreturn.DynArticleRecommendReturnVo;

/**
 * 点击文章时打开页面Vo指定的页面，传入文章的contentId
 */
public class DynArticleRecommendItemClickListener implements AdapterView.OnItemClickListener {
	private DynArticleRecommend page;

	public DynArticleRecommendItemClickListener(DynArticleRecommend page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position includes header views, so the header count is subtracted to index the
		// item list. With one header, position 1 maps to item 0.
		DynArticleRecommendReturnVo item = (DynArticleRecommendReturnVo) DynArticleRecommend.getItemVoLinklist(page).get(position - ((ListView) parent).getHeaderViewsCount());
		DynArticleRecommendVo vo = DynArticleRecommend.getPageVo(page);
		DynArticleRecommend.goNextPage(page, vo.getnTemplateid(), vo.getnPageid(), true, item.getContentId());
	}
}
