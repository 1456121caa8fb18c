package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd.vo.dyn.DynMessageShowVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.dyn.DynMessageShow;

/**
 * 通知公告页面的解析类：只有页面Vo
 */
public class DynMessageShowVoProvider implements VoClassParsedProvider {
	public DynMessageShowVoProvider(DynMessageShow page) {
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() {
		return DynMessageShowVo.class;
	}

	public Class<? extends ItemVo> getParsedItemVoClass() {
		return null;
	}

	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() {
		return null;
	}
}
