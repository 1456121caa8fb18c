/*
 * Supplies DynMessageShowVo as the page class. No item class is given, so no pageItem file is
 * read.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynMessageShowVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 通知公告页面的解析类：只有页面Vo
 */
public class DynMessageShowVoProvider extends VoClasses {
	public DynMessageShowVoProvider(DynMessageShow page) {
		super(DynMessageShowVo.class, null);
	}
}
