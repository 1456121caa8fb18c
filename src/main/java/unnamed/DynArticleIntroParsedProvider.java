package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynArticleIntroVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynArticleIntro;

/**
 * 文章简介页面的解析类：只有页面Vo
 */
public class DynArticleIntroParsedProvider implements VoClassParsedProvider {
	public DynArticleIntroParsedProvider(DynArticleIntro page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynArticleIntroVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
