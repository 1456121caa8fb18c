/*
 * Adds the selected-tab color string to the history-bar style fields it inherits.
 */
package com.sollavan.mcd.vo.navigation;

/**
 * 标签导航栏Vo（nav_5000_*.json）：导航栏样式加当前标签的背景色
 */
public class NavigationTab2Vo extends NavigationHistoryVo {
	private String selColor;

	public String getSelColor() { return selColor; }
}
