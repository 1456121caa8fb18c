/*
 * Search-list page settings: showSearchBar, divider look, dataPublishPageId and the page an entry
 * opens (nTemplateid, nPageid).
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 搜索列表页面Vo：搜索栏("0"时隐藏)、分割线、数据发布页，点击条目打开的页面
 */
public class DynSearchListVo extends BaseDynPageVo {
	/**
	 * A string flag; a missing key leaves null rather than "0", so a check that only hides on "0"
	 * shows the bar.
	 */
	private String showSearchBar;
	private String dividerType;
	private String dividerPic;
	private String dividerColor;
	private String dividerHeight;
	private String dataPublishPageId;
	/**
	 * An int, 0 when absent.
	 */
	private int nTemplateid;
	private String nPageid;

	public String getShowSearchBar() { return showSearchBar; }
	public String getDividerType() { return dividerType; }
	public String getDividerPic() { return dividerPic; }
	public String getDividerColor() { return dividerColor; }
	public String getDividerHeight() { return dividerHeight; }
	public String getDataPublishPageId() { return dataPublishPageId; }
	public int getnTemplateid() { return nTemplateid; }
	public String getnPageid() { return nPageid; }
}
