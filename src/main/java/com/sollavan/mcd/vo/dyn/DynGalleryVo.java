/*
 * Picture-gallery page settings, all strings: an optional frame, a top navigation bar with
 * background, alpha, left picture and title text, save and share button pictures, and an optional
 * bottom text bar with its own background, alpha, text style and height.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 图片列表页面Vo：边框、顶部导航、按钮及底部文字栏
 */
public class DynGalleryVo extends BaseDynPageVo {
	/**
	 * showFrameFlag, frameBorderThick and framePic describe the frame; the navBG fields give the
	 * bar's background type, picture, color and alpha.
	 */
	private String showFrameFlag, frameBorderThick, framePic, navBGType, navBGPic, navBGColor, navBGAlpha;
	/**
	 * navText with its size, color and bold flag forms the bar title; saveBtnPic and shareBtnPic
	 * are the two button images.
	 */
	private String navLeftPic, navText, navTextSize, navTextColor, navTextBold, saveBtnPic, shareBtnPic;
	/**
	 * showTextBarFlag switches the text bar; the textBG fields mirror the navBG ones for its
	 * background. Flags, sizes and alphas are strings, so callers compare or parse them as text.
	 */
	private String showTextBarFlag, textBGType, textBGPic, textBGColor, textBGAlpha, text1Content, text1Size;
	private String text1Color, text1Bold, textHeight;

	public String getShowFrameFlag() { return showFrameFlag; }
	public String getFrameBorderThick() { return frameBorderThick; }
	public String getFramePic() { return framePic; }
	public String getNavBGType() { return navBGType; }
	public String getNavBGPic() { return navBGPic; }
	public String getNavBGColor() { return navBGColor; }
	public String getNavBGAlpha() { return navBGAlpha; }
	public String getNavLeftPic() { return navLeftPic; }
	public String getNavText() { return navText; }
	public String getNavTextSize() { return navTextSize; }
	public String getNavTextColor() { return navTextColor; }
	public String getNavTextBold() { return navTextBold; }
	public String getSaveBtnPic() { return saveBtnPic; }
	public String getShareBtnPic() { return shareBtnPic; }
	public String getShowTextBarFlag() { return showTextBarFlag; }
	public String getTextBGType() { return textBGType; }
	public String getTextBGPic() { return textBGPic; }
	public String getTextBGColor() { return textBGColor; }
	public String getTextBGAlpha() { return textBGAlpha; }
	public String getText1Content() { return text1Content; }
	public String getText1Size() { return text1Size; }
	public String getText1Color() { return text1Color; }
	public String getText1Bold() { return text1Bold; }
	public String getTextHeight() { return textHeight; }
}
