/*
 * Captures ArrayList<DynArticleRecommendReturnVo> as a complete generic type, which Gson needs to
 * deserialize typed list items.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynArticleRecommendReturnVo;

import java.util.ArrayList;

/**
 * 文章推荐下一页的解析类型
 */
public class DynArticleRecommendFootTypeToken extends TypeToken<ArrayList<DynArticleRecommendReturnVo>> {
	public DynArticleRecommendFootTypeToken(DynArticleRecommend page) {
	}
}
