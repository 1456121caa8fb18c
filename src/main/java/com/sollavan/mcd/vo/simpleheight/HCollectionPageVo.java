/*
 * Page settings for the collection screen's history bar, its left and right buttons and the list
 * divider, added to the base dynamic page fields.
 */
package com.sollavan.mcd.vo.simpleheight;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

public class HCollectionPageVo extends BaseDynPageVo {
	/**
	 * Bar show flag and height, then background type, picture and color; every value is a string,
	 * numeric ones such as height included.
	 */
	private String hisBarShowFlag, hisBarHeight, hisBarBgType, hisBarBgPic, hisBarBgColor, hisLeftBtnType;
	/**
	 * Left and right buttons each carry a type, a picture and a text string; the divider's type
	 * starts here.
	 */
	private String hisLeftBtnPic, hisLeftBtnText, hisRightBtnType, hisRightBtnPic, hisRightBtnText, dividerType;
	/**
	 * Divider picture, color and height, also stored as strings.
	 */
	private String dividerPic, dividerColor, dividerHeight;
	public String getHisBarShowFlag() { return hisBarShowFlag; }
	public String getHisBarHeight() { return hisBarHeight; }
	public String getHisBarBgType() { return hisBarBgType; }
	public String getHisBarBgPic() { return hisBarBgPic; }
	public String getHisBarBgColor() { return hisBarBgColor; }
	public String getHisLeftBtnType() { return hisLeftBtnType; }
	public String getHisLeftBtnPic() { return hisLeftBtnPic; }
	public String getHisLeftBtnText() { return hisLeftBtnText; }
	public String getHisRightBtnType() { return hisRightBtnType; }
	public String getHisRightBtnPic() { return hisRightBtnPic; }
	public String getHisRightBtnText() { return hisRightBtnText; }
	public String getDividerType() { return dividerType; }
	public String getDividerPic() { return dividerPic; }
	public String getDividerColor() { return dividerColor; }
	public String getDividerHeight() { return dividerHeight; }
}
