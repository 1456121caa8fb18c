/*
 * Article-intro page settings, all held as strings: picture sizes, a button background, six text
 * styles, top pictures for the intro and recommend sections, the read buttons and the recommend
 * pictures. Each of the three buttons carries its own NTID/NPID pair, where other page Vos use a
 * single int nTemplateid and a String nPageid.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 文章简介页面Vo：图片、按钮、文字样式及阅读、推荐的下一页
 */
public class DynArticleIntroVo extends BaseDynPageVo {
	/**
	 * Sizes are strings, so callers must parse them; a key absent from the JSON leaves the field
	 * null.
	 */
	private String articlePicWidth, articlePicHeight, typeImageWidth, typeImageHeight, btnBgType, btnBgPic;
	/**
	 * Text styles repeat one pattern, textNSize, textNColor and textNBold, for N from 1 to 6
	 * across this and the next two lines.
	 */
	private String btnBgColor, btnBgHeight, text1Size, text1Color, text1Bold, text2Size, text2Color, text2Bold;
	private String text3Size, text3Color, text3Bold, text4Size, text4Color, text4Bold, text5Size, text5Color;
	/**
	 * intrTopPic and recTopPic each pair with the Height field that follows them.
	 */
	private String text5Bold, text6Size, text6Color, text6Bold, intrTopPic, intrTopPicHeight, recTopPic;
	private String recTopPicHeight, textReadBtn, soundReadBtn, btnWidth, btnHeight, textReadBtnNTID;
	private String textReadBtnNPID, soundReadBtnNTID, soundReadBtnNPID, recommendPicHeight, recommendPicWidth;
	private String recommendBtnNTID, recommendBtnNPID;

	/**
	 * Getters return the parsed values unchanged, with no defaults or conversion.
	 */
	public String getArticlePicWidth() { return articlePicWidth; }
	public String getArticlePicHeight() { return articlePicHeight; }
	public String getTypeImageWidth() { return typeImageWidth; }
	public String getTypeImageHeight() { return typeImageHeight; }
	public String getBtnBgType() { return btnBgType; }
	public String getBtnBgPic() { return btnBgPic; }
	public String getBtnBgColor() { return btnBgColor; }
	public String getBtnBgHeight() { return btnBgHeight; }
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
	public String getText6Size() { return text6Size; }
	public String getText6Color() { return text6Color; }
	public String getText6Bold() { return text6Bold; }
	public String getIntrTopPic() { return intrTopPic; }
	public String getIntrTopPicHeight() { return intrTopPicHeight; }
	public String getRecTopPic() { return recTopPic; }
	public String getRecTopPicHeight() { return recTopPicHeight; }
	public String getTextReadBtn() { return textReadBtn; }
	public String getSoundReadBtn() { return soundReadBtn; }
	public String getBtnWidth() { return btnWidth; }
	public String getBtnHeight() { return btnHeight; }
	/**
	 * NTID values are strings here, so a caller comparing one with an int template id must convert
	 * it first; a missing key gives null.
	 */
	public String getTextReadBtnNTID() { return textReadBtnNTID; }
	public String getTextReadBtnNPID() { return textReadBtnNPID; }
	public String getSoundReadBtnNTID() { return soundReadBtnNTID; }
	public String getSoundReadBtnNPID() { return soundReadBtnNPID; }
	public String getRecommendPicHeight() { return recommendPicHeight; }
	public String getRecommendPicWidth() { return recommendPicWidth; }
	public String getRecommendBtnNTID() { return recommendBtnNTID; }
	public String getRecommendBtnNPID() { return recommendBtnNPID; }
}
