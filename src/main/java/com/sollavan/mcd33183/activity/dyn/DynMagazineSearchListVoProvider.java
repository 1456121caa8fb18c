/*
 * Because an item class is given, TempVoResult also parses the pageItem file into a list of
 * DynMagazineSearchItemVo when that file exists.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynMagazineSearchVo;
import com.sollavan.mcd.vo.dyn.DynMagazineSearchItemVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 信息搜索页面的解析类：页面Vo及页面项Vo（搜索结果的接口）
 */
public class DynMagazineSearchListVoProvider extends VoClasses {
	public DynMagazineSearchListVoProvider(DynMagazineSearchList page) {
		super(DynMagazineSearchVo.class, DynMagazineSearchItemVo.class);
	}
}
