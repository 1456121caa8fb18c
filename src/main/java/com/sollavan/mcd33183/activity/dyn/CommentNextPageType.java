/*
 * Captures ArrayList<DynCommentReturnVo> as a generic type so that Gson deserializes typed list
 * elements.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynCommentReturnVo;

import java.util.ArrayList;

/**
 * 评论下一页的解析类型
 */
public class CommentNextPageType extends TypeToken<ArrayList<DynCommentReturnVo>> {
	public CommentNextPageType(DynComment page) {
	}
}
