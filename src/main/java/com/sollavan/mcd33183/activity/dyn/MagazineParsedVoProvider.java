/*
 * Supplies DynMagazineCollectionVo as the page class. The null item class means no pageItem file
 * is parsed.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynMagazineCollectionVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 期刊收藏页面的解析类：只有页面Vo
 */
public class MagazineParsedVoProvider extends VoClasses {
	public MagazineParsedVoProvider(DynMagazineCollection page) {
		super(DynMagazineCollectionVo.class, null);
	}
}
