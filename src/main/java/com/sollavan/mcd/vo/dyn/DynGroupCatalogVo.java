/*
 * Group-catalog page settings with the same field set as DynArticleRecommendVo: divider strings
 * plus nTemplateid and nPageid. The two share no base, so a change to one does not reach the
 * other.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 分组目录页面Vo：分割线，点击子项打开的页面(nTemplateid、nPageid)
 */
public class DynGroupCatalogVo extends BaseDynPageVo {
	private String dividerType;
	private String dividerPic;
	private String dividerColor;
	private String dividerHeight;
	/**
	 * A primitive int, so an absent key stays 0.
	 */
	private int nTemplateid;
	private String nPageid;

	public String getDividerType() { return dividerType; }
	public String getDividerPic() { return dividerPic; }
	public String getDividerColor() { return dividerColor; }
	public String getDividerHeight() { return dividerHeight; }
	public int getnTemplateid() { return nTemplateid; }
	public String getnPageid() { return nPageid; }
}
