/*
 * Subclassing TypeToken keeps the generic type ArrayList<DynBookShelfReturnVo>, so Gson builds
 * elements of that class.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynBookShelfReturnVo;

import java.util.ArrayList;

/**
 * 书架第一页的解析类型
 */
public class BookShelfFirstPageType extends TypeToken<ArrayList<DynBookShelfReturnVo>> {
	public BookShelfFirstPageType(DynBookShelf page) {
	}
}
