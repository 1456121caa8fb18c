/*
 * Subclassing TypeToken preserves ArrayList<DynArticleIntroReturnChildVo> so that Gson builds
 * elements of that child class.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynArticleIntroReturnChildVo;

import java.util.ArrayList;

/**
 * 文章简介推荐内容列表的解析类型
 */
public class DynArticleIntroTypeToken extends TypeToken<ArrayList<DynArticleIntroReturnChildVo>> {
	public DynArticleIntroTypeToken(DynArticleIntro page) {
	}
}
