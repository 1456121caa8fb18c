package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynGalleryVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynGallery;

/**
 * 图片列表页面的解析类：只有页面Vo
 */
public class ParsedVoClassProvider implements VoClassParsedProvider {
	public ParsedVoClassProvider(DynGallery page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynGalleryVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
