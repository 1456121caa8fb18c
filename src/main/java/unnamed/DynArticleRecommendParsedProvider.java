package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynArticleRecommendVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynArticleRecommend;

/**
 * 文章推荐页面的解析类：只有页面Vo
 */
public class DynArticleRecommendParsedProvider implements VoClassParsedProvider {
	public DynArticleRecommendParsedProvider(DynArticleRecommend page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynArticleRecommendVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
