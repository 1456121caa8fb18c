/*
 * Registers SimplePagePicTextGroupListVo as the page data class and
 * SimplePagePicTextGroupListItemVo as the item class with VoClasses.
 */
package com.sollavan.mcd33183.activity.simplepage;

import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListVo;
import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListItemVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

public class SimplePagePicTextGroupListParser extends VoClasses {
	public SimplePagePicTextGroupListParser(SimplePagePicTextGroupList page) {
		super(SimplePagePicTextGroupListVo.class, SimplePagePicTextGroupListItemVo.class);
	}
}
