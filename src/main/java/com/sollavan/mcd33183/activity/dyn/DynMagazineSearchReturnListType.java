/*
 * Subclassing TypeToken keeps the generic type ArrayList<DynMagazineSearchReturnVo>, so Gson
 * creates elements of that class.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynMagazineSearchReturnVo;

import java.util.ArrayList;

/**
 * 搜索结果的解析类型
 */
public class DynMagazineSearchReturnListType extends TypeToken<ArrayList<DynMagazineSearchReturnVo>> {
	public DynMagazineSearchReturnListType(DynMagazineSearchList page) {
	}
}
