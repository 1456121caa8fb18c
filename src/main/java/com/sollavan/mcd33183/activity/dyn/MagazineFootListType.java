/*
 * Subclassing TypeToken keeps ArrayList<DynMagazineCollectionReturnVo>, so Gson creates elements
 * of that class.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynMagazineCollectionReturnVo;

import java.util.ArrayList;

/**
 * 期刊收藏下一页的解析类型
 */
public class MagazineFootListType extends TypeToken<ArrayList<DynMagazineCollectionReturnVo>> {
	public MagazineFootListType(DynMagazineCollection page) {
	}
}
