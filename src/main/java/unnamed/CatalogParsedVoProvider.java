package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynGroupCatalogVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynGroupCatalog;

/**
 * 分组目录页面的解析类：只有页面Vo
 */
public class CatalogParsedVoProvider implements VoClassParsedProvider {
	public CatalogParsedVoProvider(DynGroupCatalog page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynGroupCatalogVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
