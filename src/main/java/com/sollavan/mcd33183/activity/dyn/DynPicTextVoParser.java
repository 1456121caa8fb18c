/*
 * The null item class makes TempVoResult skip the pageItem file for this page.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynPicTextVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 图文详情页面的解析类：只有页面Vo
 */
public class DynPicTextVoParser extends VoClasses {
	public DynPicTextVoParser(DynPicText page) {
		super(DynPicTextVo.class, null);
	}
}
