/*
 * Subclassing TypeToken keeps ArrayList<DynSearchListReturnVo> as a full generic type, so Gson
 * builds typed result elements.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynSearchListReturnVo;

import java.util.ArrayList;

/**
 * 搜索结果第一页的解析类型
 */
public class DynSearchListFirstPageListType extends TypeToken<ArrayList<DynSearchListReturnVo>> {
	public DynSearchListFirstPageListType(DynSearchList page) {
	}
}
