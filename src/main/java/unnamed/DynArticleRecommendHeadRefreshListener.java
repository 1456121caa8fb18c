package unnamed;

import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.activity.dyn.DynArticleRecommend;

/**
 * 下拉时刷新文章推荐
 */
public class DynArticleRecommendHeadRefreshListener implements PullDownListView.OnRefreshListener {
	private DynArticleRecommend page;

	public DynArticleRecommendHeadRefreshListener(DynArticleRecommend page) {
		this.page = page;
	}

	public void onRefresh() {
		DynArticleRecommend.startHeadRefresh(page);
	}
}
