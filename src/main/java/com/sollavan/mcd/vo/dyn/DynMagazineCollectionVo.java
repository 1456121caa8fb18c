/*
 * Magazine-collection page settings with the same divider strings and nTemplateid/nPageid pair as
 * DynArticleRecommendVo and DynGroupCatalogVo, each class declaring its own copy.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 期刊收藏页面Vo：分割线，点击条目打开的页面(nTemplateid、nPageid)
 */
public class DynMagazineCollectionVo extends BaseDynPageVo {
	private String dividerType;
	private String dividerPic;
	private String dividerColor;
	private String dividerHeight;
	/**
	 * An int, so a missing key leaves 0, and a missing nPageid leaves null.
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
