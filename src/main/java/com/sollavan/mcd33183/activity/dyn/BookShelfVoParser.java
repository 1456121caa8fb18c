/*
 * The null item class makes TempVoResult skip the pageItem file, which leaves its item list null.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynBookShelfVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 书架页面的解析类：只有页面Vo
 */
public class BookShelfVoParser extends VoClasses {
	public BookShelfVoParser(DynBookShelf page) {
		super(DynBookShelfVo.class, null);
	}
}
