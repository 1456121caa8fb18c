/*
 * Registers SimplePagePicTextGallery2Vo as the page data class and SimplePagePicTextGallery2ItemVo
 * as the item class with VoClasses.
 */
package com.sollavan.mcd33183.activity.simplepage;

import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGallery2Vo;
import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGallery2ItemVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

public class SimplePagePicTextGallery2Parser extends VoClasses {
	public SimplePagePicTextGallery2Parser(SimplePagePicTextGallery2 page) {
		super(SimplePagePicTextGallery2Vo.class, SimplePagePicTextGallery2ItemVo.class);
	}
}
