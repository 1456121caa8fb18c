/*
 * Settings for a text page: background type, picture and color, plus content, size and color for
 * each of three text lines.
 */
package com.sollavan.mcd.vo.simplepage;

import com.sollavan.mcd.vo.base.ContainerVo;

public class SimplePageTextVo extends ContainerVo {
	/**
	 * bgType and the three text sizes are ints; contents, picture and colors are strings.
	 */
	private int bgType;
	private String bgPic, bgColor, text1Content, text2Content, text3Content;
	private int text1Size, text2Size, text3Size;
	private String text1Color, text2Color, text3Color;
	public int getBgType() { return bgType; }
	public String getBgPic() { return bgPic; }
	public String getBgColor() { return bgColor; }
	public String getText1Content() { return text1Content; }
	public String getText2Content() { return text2Content; }
	public String getText3Content() { return text3Content; }
	public int getText1Size() { return text1Size; }
	public int getText2Size() { return text2Size; }
	public int getText3Size() { return text3Size; }
	public String getText1Color() { return text1Color; }
	public String getText2Color() { return text2Color; }
	public String getText3Color() { return text3Color; }
}
