/*
 * Base of page configurations: the page name plus, for the top bar and the bottom bar, a flag, a
 * template id and a page id. Gson also fills inherited private fields, so one parse of a subclass
 * populates both levels.
 */
package com.sollavan.mcd.vo.base;

/**
 * 页面容器Vo的基类：页面名称及页面的头部、底部导航栏
 */
public class ContainerVo {
	private int topPageFlag;
	private int topTemplateid;
	private String topPageid;
	private int bottomPageFlag;
	private int bottomTemplateid;
	private String bottomPageid;
	private String pageName;

	public int getTopPageFlag() { return topPageFlag; }
	public int getTopTemplateid() { return topTemplateid; }
	public String getTopPageid() { return topPageid; }
	public int getBottomPageFlag() { return bottomPageFlag; }
	public int getBottomTemplateid() { return bottomTemplateid; }
	public String getBottomPageid() { return bottomPageid; }
	public String getPageName() { return pageName; }
}
