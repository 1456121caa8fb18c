/*
 * Common fields of dynamic page configurations: templateid and pageid, the background (bgType,
 * bgPic, bgColor), and domainName, submitURL, functionName and itemNum for the data request, on
 * top of ContainerVo's page name and bars. Fields have getters only, so they are filled
 * reflectively, as the Gson calls in JsonParse do.
 */
package com.sollavan.mcd.vo.base;

/**
 * 动态页面Vo的基类：模板、背景及数据接口
 */
public class BaseDynPageVo extends ContainerVo {
	private int templateid;
	private String pageid;
	private int bgType;
	private String bgPic;
	private String bgColor;
	private String domainName;
	private String submitURL;
	private String functionName;
	private String itemNum;

	public int getTemplateid() { return templateid; }
	public String getPageid() { return pageid; }
	public int getBgType() { return bgType; }
	public String getBgPic() { return bgPic; }
	public String getBgColor() { return bgColor; }
	public String getDomainName() { return domainName; }
	public String getSubmitURL() { return submitURL; }
	public String getFunctionName() { return functionName; }
	public String getItemNum() { return itemNum; }
}
