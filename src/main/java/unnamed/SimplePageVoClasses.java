package unnamed;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;

class SimplePageVoClasses implements VoClassParsedProvider {
	private Class<? extends ContainerVo> page;
	private Class<? extends ItemVo> item;

	SimplePageVoClasses(Class<? extends ContainerVo> page, Class<? extends ItemVo> item) {
		this.page = page;
		this.item = item;
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() { return page; }
	public Class<? extends ItemVo> getParsedItemVoClass() { return item; }
	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() { return null; }
}
