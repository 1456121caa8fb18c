/*
 * One tab entry: its title plus the template id and page id of the page it opens; nTemplateid is
 * an int, like the keys PageGroup uses to pick a page class.
 */
package com.sollavan.mcd.vo.navigation;

/**
 * 标签Vo（navItem_5000_*.json）：标签名称及其打开的页面
 */
public class NavigationTab2ItemVo {
	private String title;
	private int nTemplateid;
	private String nPageid;

	public String getTitle() { return title; }
	public int getnTemplateid() { return nTemplateid; }
	public String getnPageid() { return nPageid; }
}
