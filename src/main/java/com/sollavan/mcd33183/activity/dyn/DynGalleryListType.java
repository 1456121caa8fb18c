/*
 * The TypeToken subclass keeps ArrayList<DynGalleryReturnVo> so that Gson builds typed gallery
 * elements.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynGalleryReturnVo;

import java.util.ArrayList;

/**
 * 图片列表列表的解析类型
 */
public class DynGalleryListType extends TypeToken<ArrayList<DynGalleryReturnVo>> {
	public DynGalleryListType(DynGallery page) {
	}
}
