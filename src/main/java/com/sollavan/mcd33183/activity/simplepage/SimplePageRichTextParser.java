/*
 * Registers SimplePageRichTextVo as the page data class with VoClasses, with no item class (null).
 */
package com.sollavan.mcd33183.activity.simplepage;

import com.sollavan.mcd.vo.simplepage.SimplePageRichTextVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

public class SimplePageRichTextParser extends VoClasses {
	public SimplePageRichTextParser(SimplePageRichText page) {
		super(SimplePageRichTextVo.class, null);
	}
}
