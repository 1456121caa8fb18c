/*
 * Settings for a rich-text page: a background color and the first text block held as HTML.
 */
package com.sollavan.mcd.vo.simplepage;

import com.sollavan.mcd.vo.base.ContainerVo;

public class SimplePageRichTextVo extends ContainerVo {
	private String bgColor, text1Html;
	public String getBgColor() { return bgColor; }
	public String getText1Html() { return text1Html; }
}
