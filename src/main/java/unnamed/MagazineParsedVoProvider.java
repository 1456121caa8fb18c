package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynMagazineCollectionVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynMagazineCollection;

/**
 * 期刊收藏页面的解析类：只有页面Vo
 */
public class MagazineParsedVoProvider implements VoClassParsedProvider {
	public MagazineParsedVoProvider(DynMagazineCollection page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynMagazineCollectionVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
