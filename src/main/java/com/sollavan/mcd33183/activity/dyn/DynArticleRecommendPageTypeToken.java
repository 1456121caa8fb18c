/*
 * Captures ArrayList<DynArticleRecommendReturnVo> as a generic type so that Gson deserializes each
 * element into that class.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynArticleRecommendReturnVo;

import java.util.ArrayList;

/**
 * 文章推荐第一页的解析类型
 */
public class DynArticleRecommendPageTypeToken extends TypeToken<ArrayList<DynArticleRecommendReturnVo>> {
	public DynArticleRecommendPageTypeToken(DynArticleRecommend page) {
	}
}
