/*
 * Subclassing captures ArrayList<DynBookShelfReturnVo> as a full generic type that Gson can use
 * while parsing.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynBookShelfReturnVo;

import java.util.ArrayList;

/**
 * 书架下一页的解析类型
 */
public class BookShelfNextPageType extends TypeToken<ArrayList<DynBookShelfReturnVo>> {
	public BookShelfNextPageType(DynBookShelf page) {
	}
}
