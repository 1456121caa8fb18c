/*
 * The null item class means TempVoResult parses only the page file.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynGalleryVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 图片列表页面的解析类：只有页面Vo
 */
public class DynGalleryVoProvider extends VoClasses {
	public DynGalleryVoProvider(DynGallery page) {
		super(DynGalleryVo.class, null);
	}
}
