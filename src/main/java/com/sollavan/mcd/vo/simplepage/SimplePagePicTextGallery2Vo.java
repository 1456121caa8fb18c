/*
 * Settings for a picture-text gallery page: page background, back button, gallery and text-view
 * margins, the text panel background, arrow pictures and the style of two text lines. Only the
 * background type is numeric; everything else is stored as a string and is exposed read-only.
 */
package com.sollavan.mcd.vo.simplepage;

import com.sollavan.mcd.vo.base.ContainerVo;

public class SimplePagePicTextGallery2Vo extends ContainerVo {
	/**
	 * bgType is the only int in the class; every other setting, numeric margins and sizes
	 * included, is a String that callers must parse.
	 */
	private int bgType;
	/**
	 * Background picture and color, back-button show flag, picture and height, then the gallery's
	 * left and top margins.
	 */
	private String bgPic, bgColor, showBackBtn, backBtnPic, backBtnHeight, galleryLeftSpace, galleryTopSpace;
	/**
	 * The gallery's remaining margins, followed by the text view's left, top and right margins.
	 */
	private String galleryRightSpace, galleryBottomSpace, textViewLeftSpace, textViewTopSpace, textViewRightSpace;
	/**
	 * Text view bottom margin, the text panel's background type, picture, color and alpha, then
	 * the first right-arrow picture.
	 */
	private String textViewBottomSpace, textBgType, textBgPic, textBgColor, textBgAlpha, rightArrowPic1;
	/**
	 * Second arrow picture, arrow height and width, and the first text line's size, color and bold
	 * flag.
	 */
	private String rightArrowPic2, rightArrowPicHeight, rightArrowPicWidth, text1Size, text1Color, text1Bold;
	/**
	 * The second text line's size, color and bold flag.
	 */
	private String text2Size, text2Color, text2Bold;
	public int getBgType() { return bgType; }
	public String getBgPic() { return bgPic; }
	public String getBgColor() { return bgColor; }
	public String getShowBackBtn() { return showBackBtn; }
	public String getBackBtnPic() { return backBtnPic; }
	public String getBackBtnHeight() { return backBtnHeight; }
	public String getGalleryLeftSpace() { return galleryLeftSpace; }
	public String getGalleryTopSpace() { return galleryTopSpace; }
	public String getGalleryRightSpace() { return galleryRightSpace; }
	public String getGalleryBottomSpace() { return galleryBottomSpace; }
	public String getTextViewLeftSpace() { return textViewLeftSpace; }
	public String getTextViewTopSpace() { return textViewTopSpace; }
	public String getTextViewRightSpace() { return textViewRightSpace; }
	public String getTextViewBottomSpace() { return textViewBottomSpace; }
	public String getTextBgType() { return textBgType; }
	public String getTextBgPic() { return textBgPic; }
	public String getTextBgColor() { return textBgColor; }
	public String getTextBgAlpha() { return textBgAlpha; }
	public String getRightArrowPic1() { return rightArrowPic1; }
	public String getRightArrowPic2() { return rightArrowPic2; }
	public String getRightArrowPicHeight() { return rightArrowPicHeight; }
	public String getRightArrowPicWidth() { return rightArrowPicWidth; }
	public String getText1Size() { return text1Size; }
	public String getText1Color() { return text1Color; }
	public String getText1Bold() { return text1Bold; }
	public String getText2Size() { return text2Size; }
	public String getText2Color() { return text2Color; }
	public String getText2Bold() { return text2Bold; }
}
