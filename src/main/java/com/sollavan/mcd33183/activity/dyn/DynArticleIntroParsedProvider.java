/*
 * Supplies DynArticleIntroVo as the page class. The null item class means no pageItem file is
 * read.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynArticleIntroVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 文章简介页面的解析类：只有页面Vo
 */
public class DynArticleIntroParsedProvider extends VoClasses {
	public DynArticleIntroParsedProvider(DynArticleIntro page) {
		super(DynArticleIntroVo.class, null);
	}
}
