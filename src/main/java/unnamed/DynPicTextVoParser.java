package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynPicTextVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynPicText;

/**
 * 图文详情页面的解析类：只有页面Vo
 */
public class DynPicTextVoParser implements VoClassParsedProvider {
	public DynPicTextVoParser(DynPicText page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynPicTextVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
