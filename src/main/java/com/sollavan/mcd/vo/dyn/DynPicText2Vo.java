/*
 * Picture-text detail settings: size, color and bold for two texts plus three show flags, all
 * strings, added to the base page fields.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 图文详情2页面Vo：标题、副标题样式及各部分是否显示（"0"隐藏）
 */
public class DynPicText2Vo extends BaseDynPageVo {
	private String text1Size, text1Color, text1Bold, text2Size, text2Color, text2Bold, showText1, showText2;
	private String showText3;

	public String getText1Size() { return text1Size; }
	public String getText1Color() { return text1Color; }
	public String getText1Bold() { return text1Bold; }
	public String getText2Size() { return text2Size; }
	public String getText2Color() { return text2Color; }
	public String getText2Bold() { return text2Bold; }
	/**
	 * Flags are strings, so callers test for "0" as text; a missing key gives null, which is not
	 * "0".
	 */
	public String getShowText1() { return showText1; }
	public String getShowText2() { return showText2; }
	public String getShowText3() { return showText3; }
}
