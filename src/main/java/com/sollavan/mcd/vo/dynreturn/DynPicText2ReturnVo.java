/*
 * Three read-only strings for a detail page; text3 must be URL-decoded before it can be rendered
 * as HTML.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 图文详情2返回数据：标题、副标题、URL编码的HTML
 */
public class DynPicText2ReturnVo {
	private String text1, text2, text3;

	public String getText1() { return text1; }
	public String getText2() { return text2; }
	public String getText3() { return text3; }
}
