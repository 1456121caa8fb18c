package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynCommentVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynComment;

/**
 * 评论页面的解析类：只有页面Vo
 */
public class CommentVoParser implements VoClassParsedProvider {
	public CommentVoParser(DynComment page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynCommentVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
