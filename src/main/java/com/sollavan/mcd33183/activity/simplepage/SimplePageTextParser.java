/*
 * Registers SimplePageTextVo as the page data class with VoClasses, with no item class.
 */
package com.sollavan.mcd33183.activity.simplepage;

import com.sollavan.mcd.vo.simplepage.SimplePageTextVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

public class SimplePageTextParser extends VoClasses {
	public SimplePageTextParser(SimplePageText page) {
		super(SimplePageTextVo.class, null);
	}
}
