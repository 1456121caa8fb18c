/*
 * One search-page item: domainName, submitURL and functionName for fetching results, and
 * nTemplateid with nPageid for the page a result opens. It extends ItemVo, so these fields are
 * declared here rather than inherited from BaseDynPageVo.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.ItemVo;

/**
 * 信息搜索页面项Vo：搜索结果的数据接口，点击结果打开的页面
 */
public class DynMagazineSearchItemVo extends ItemVo {
	private String domainName;
	private String submitURL;
	private String functionName;
	private int nTemplateid;
	private String nPageid;

	public String getDomainName() { return domainName; }
	public String getSubmitURL() { return submitURL; }
	public String getFunctionName() { return functionName; }
	public int getnTemplateid() { return nTemplateid; }
	public String getnPageid() { return nPageid; }
}
