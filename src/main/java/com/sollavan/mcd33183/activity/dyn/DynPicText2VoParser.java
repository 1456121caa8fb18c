/*
 * With a null item class, TempVoResult reads only the page file.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynPicText2Vo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 图文详情2页面的解析类：只有页面Vo
 */
public class DynPicText2VoParser extends VoClasses {
	public DynPicText2VoParser(DynPicText2 page) {
		super(DynPicText2Vo.class, null);
	}
}
