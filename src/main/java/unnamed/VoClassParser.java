package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynSearchListVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynSearchList;

/**
 * 搜索列表页面的解析类：只有页面Vo
 */
public class VoClassParser implements VoClassParsedProvider {
	public VoClassParser(DynSearchList page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynSearchListVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
