/*
 * Captures ArrayList<DynMagazineSearchWordReturnVo> through a TypeToken subclass so that Gson
 * parses each keyword entry into that class.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynMagazineSearchWordReturnVo;

import java.util.ArrayList;

/**
 * 搜索关键字的解析类型
 */
public class DynMagazineSearchWordListType extends TypeToken<ArrayList<DynMagazineSearchWordReturnVo>> {
	public DynMagazineSearchWordListType(DynMagazineSearchList page) {
	}
}
