/*
 * Supplies DynArticleRecommendVo as the page class. The null item class stops TempVoResult from
 * reading any pageItem file.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynArticleRecommendVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 文章推荐页面的解析类：只有页面Vo
 */
public class DynArticleRecommendParsedProvider extends VoClasses {
	public DynArticleRecommendParsedProvider(DynArticleRecommend page) {
		super(DynArticleRecommendVo.class, null);
	}
}
