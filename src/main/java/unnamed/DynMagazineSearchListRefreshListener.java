package unnamed;

import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.activity.dyn.DynMagazineSearchList;

/**
 * 信息搜索不下拉刷新（以false注册）
 */
public class DynMagazineSearchListRefreshListener implements PullDownListView.OnRefreshListener {
	public DynMagazineSearchListRefreshListener(DynMagazineSearchList page) {
	}

	public void onRefresh() {
	}
}
