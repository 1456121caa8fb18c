/*
 * Container settings for a picture-text group list page: background, a header picture that has its
 * own link target, and content, size and color for two text lines.
 */
package com.sollavan.mcd.vo.simplepage;

import com.sollavan.mcd.vo.base.ContainerVo;

public class SimplePagePicTextGroupListVo extends ContainerVo {
	private int bgType;
	private String bgPic, bgColor, pic;
	/**
	 * The picture's link target, a template id and page id pair in the same form the list rows
	 * use.
	 */
	private int picNTemplateid;
	private String picNPageid, text1Content, text2Content;
	/**
	 * Text sizes are ints here, unlike the String sizes in SimplePagePicTextGallery2Vo.
	 */
	private int text1Size, text2Size;
	private String text1Color, text2Color;
	public int getBgType() { return bgType; }
	public String getBgPic() { return bgPic; }
	public String getBgColor() { return bgColor; }
	public String getPic() { return pic; }
	public int getPicNTemplateid() { return picNTemplateid; }
	public String getPicNPageid() { return picNPageid; }
	public String getText1Content() { return text1Content; }
	public String getText2Content() { return text2Content; }
	public int getText1Size() { return text1Size; }
	public int getText2Size() { return text2Size; }
	public String getText1Color() { return text1Color; }
	public String getText2Color() { return text2Color; }
}
