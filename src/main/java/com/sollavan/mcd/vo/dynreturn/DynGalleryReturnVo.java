/*
 * Read-only holder for one gallery entry: an image address plus two text strings, read only
 * through getters.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 图片列表返回数据：图片地址、中部文字、底部文字
 */
public class DynGalleryReturnVo {
	private String picUrl, text1, text2;

	public String getPicUrl() { return picUrl; }
	public String getText1() { return text1; }
	public String getText2() { return text2; }
}
