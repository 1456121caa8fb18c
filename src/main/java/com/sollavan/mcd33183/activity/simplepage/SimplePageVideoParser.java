/*
 * Registers SimplePageVideoVo as the page data class with VoClasses, with no item class.
 */
package com.sollavan.mcd33183.activity.simplepage;

import com.sollavan.mcd.vo.simplepage.SimplePageVideoVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

public class SimplePageVideoParser extends VoClasses {
	public SimplePageVideoParser(SimplePageVideo page) {
		super(SimplePageVideoVo.class, null);
	}
}
