/*
 * The TypeToken subclass records ArrayList<DynBookShelfReturnVo> so that Gson can rebuild typed
 * list elements.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynBookShelfReturnVo;

import java.util.ArrayList;

/**
 * 书架下拉刷新的解析类型
 */
public class BookShelfHeadPageType extends TypeToken<ArrayList<DynBookShelfReturnVo>> {
	public BookShelfHeadPageType(DynBookShelf page) {
	}
}
