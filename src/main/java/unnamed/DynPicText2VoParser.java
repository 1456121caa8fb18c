package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynPicText2Vo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynPicText2;

/**
 * 图文详情2页面的解析类：只有页面Vo
 */
public class DynPicText2VoParser implements VoClassParsedProvider {
	public DynPicText2VoParser(DynPicText2 page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynPicText2Vo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
