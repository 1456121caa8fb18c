/*
 * Style settings for the history navigation bar: background type, picture and color, plus text
 * size and color, all kept as strings; NavigationTab2Vo extends it.
 */
package com.sollavan.mcd.vo.navigation;

/**
 * 历史导航栏Vo（nav_4000_*.json）：背景与页面名称的样式
 */
public class NavigationHistoryVo {
	private String bgType;
	private String bgPic;
	private String bgColor;
	private String textSize;
	private String textColor;

	public String getBgType() { return bgType; }
	public String getBgPic() { return bgPic; }
	public String getBgColor() { return bgColor; }
	public String getTextSize() { return textSize; }
	public String getTextColor() { return textColor; }
}
