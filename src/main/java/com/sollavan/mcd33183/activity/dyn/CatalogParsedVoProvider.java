/*
 * Passing null as the item class means no pageItem file is parsed for this page.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynGroupCatalogVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 分组目录页面的解析类：只有页面Vo
 */
public class CatalogParsedVoProvider extends VoClasses {
	public CatalogParsedVoProvider(DynGroupCatalog page) {
		super(DynGroupCatalogVo.class, null);
	}
}
