/*
 * Notice page settings in three bands: a top band with background, height, picture size and five
 * text styles, a middle band with background, height and left picture, and a bottom band with
 * background. It also holds a sign picture with its size, nFlag, nTemplateid and nPageid for the
 * next page, and dataPublishPageId.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 通知公告页面Vo：顶部、中部、底部样式及签名按钮的下一页
 */
public class DynMessageShowVo extends BaseDynPageVo {
	/**
	 * topBgType, topBgPic and topBgColor give the top band's background, as bgType, bgPic and
	 * bgColor do in the base.
	 */
	private String topBgType, topBgPic, topBgColor, topHeight, topPicWidth, topPicHeight, text1Size, text1Color;
	/**
	 * Text styles follow textNSize, textNColor and textNBold for N from 1 to 5.
	 */
	private String text1Bold, text2Size, text2Color, text2Bold, text3Size, text3Color, text3Bold, text4Size;
	private String text4Color, text4Bold, text5Size, text5Color, text5Bold, middleBgType, middleBgPic;
	/**
	 * signPic is sized by signPicWidth and signPicHeight, both strings.
	 */
	private String middleBgColor, middleHeight, middleLeftPic, signPic, signPicWidth, signPicHeight;
	/**
	 * nFlag is a String while nTemplateid below is an int, so absent keys give null and 0
	 * respectively.
	 */
	private String bottomBgType, bottomBgPic, bottomBgColor, nFlag;
	private int nTemplateid;
	private String nPageid, dataPublishPageId;

	public String getTopBgType() { return topBgType; }
	public String getTopBgPic() { return topBgPic; }
	public String getTopBgColor() { return topBgColor; }
	public String getTopHeight() { return topHeight; }
	public String getTopPicWidth() { return topPicWidth; }
	public String getTopPicHeight() { return topPicHeight; }
	public String getText1Size() { return text1Size; }
	public String getText1Color() { return text1Color; }
	public String getText1Bold() { return text1Bold; }
	public String getText2Size() { return text2Size; }
	public String getText2Color() { return text2Color; }
	public String getText2Bold() { return text2Bold; }
	public String getText3Size() { return text3Size; }
	public String getText3Color() { return text3Color; }
	public String getText3Bold() { return text3Bold; }
	public String getText4Size() { return text4Size; }
	public String getText4Color() { return text4Color; }
	public String getText4Bold() { return text4Bold; }
	public String getText5Size() { return text5Size; }
	public String getText5Color() { return text5Color; }
	public String getText5Bold() { return text5Bold; }
	public String getMiddleBgType() { return middleBgType; }
	public String getMiddleBgPic() { return middleBgPic; }
	public String getMiddleBgColor() { return middleBgColor; }
	public String getMiddleHeight() { return middleHeight; }
	public String getMiddleLeftPic() { return middleLeftPic; }
	public String getSignPic() { return signPic; }
	public String getSignPicWidth() { return signPicWidth; }
	public String getSignPicHeight() { return signPicHeight; }
	public String getBottomBgType() { return bottomBgType; }
	public String getBottomBgPic() { return bottomBgPic; }
	public String getBottomBgColor() { return bottomBgColor; }
	public String getnFlag() { return nFlag; }
	public int getnTemplateid() { return nTemplateid; }
	public String getnPageid() { return nPageid; }
	public String getDataPublishPageId() { return dataPublishPageId; }
}
