/*
 * The TypeToken subclass records ArrayList<DynSearchListReturnVo> so that Gson can deserialize
 * typed elements for the refreshed list.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynSearchListReturnVo;

import java.util.ArrayList;

/**
 * 搜索结果下拉刷新的解析类型
 */
public class DynSearchListHeadRefreshListType extends TypeToken<ArrayList<DynSearchListReturnVo>> {
	public DynSearchListHeadRefreshListType(DynSearchList page) {
	}
}
