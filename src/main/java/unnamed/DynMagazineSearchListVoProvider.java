package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynMagazineSearchVo;
import com.sollavan.mcd.vo.dyn.DynMagazineSearchItemVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynMagazineSearchList;

/**
 * 信息搜索页面的解析类：页面Vo及页面项Vo（搜索结果的接口）
 */
public class DynMagazineSearchListVoProvider implements VoClassParsedProvider {
	public DynMagazineSearchListVoProvider(DynMagazineSearchList page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynMagazineSearchVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return DynMagazineSearchItemVo.class;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
