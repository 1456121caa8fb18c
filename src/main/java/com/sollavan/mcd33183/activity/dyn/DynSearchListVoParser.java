/*
 * The null item class means TempVoResult reads only the page file.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynSearchListVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 搜索列表页面的解析类：只有页面Vo
 */
public class DynSearchListVoParser extends VoClasses {
	public DynSearchListVoParser(DynSearchList page) {
		super(DynSearchListVo.class, null);
	}
}
