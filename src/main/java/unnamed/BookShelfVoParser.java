package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynBookShelfVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynBookShelf;

/**
 * 书架页面的解析类：只有页面Vo
 */
public class BookShelfVoParser implements VoClassParsedProvider {
	public BookShelfVoParser(DynBookShelf page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynBookShelfVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
