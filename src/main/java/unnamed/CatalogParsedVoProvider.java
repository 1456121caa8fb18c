package unnamed;

import com.sollavan.mcd.vo.dyn.DynGroupCatalogVo;
import com.sollavan.mcd33183.activity.dyn.DynGroupCatalog;

/**
 * 分组目录页面的解析类：只有页面Vo
 */
public class CatalogParsedVoProvider extends VoClasses {
	public CatalogParsedVoProvider(DynGroupCatalog page) {
		super(DynGroupCatalogVo.class, null);
	}
}
