package unnamed;

import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.activity.dyn.DynComment;

/**
 * 评论页不下拉刷新（以false注册）
 */
public class CommentHeadRefreshListener implements PullDownListView.OnRefreshListener {
	public CommentHeadRefreshListener(DynComment page) {
	}

	public void onRefresh() {
	}
}
