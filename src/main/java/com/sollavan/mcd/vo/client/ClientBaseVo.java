/*
 * Site configuration parsed from clientBase.json: besides the container's bars it holds
 * nTemplateid and nPageid, fullScreenFlag, a background (bgType, bgPic, bgColor), version and
 * updateURL.
 */
package com.sollavan.mcd.vo.client;

import com.sollavan.mcd.vo.base.ContainerVo;

/**
 * 站点Vo（clientBase.json）
 */
public class ClientBaseVo extends ContainerVo {
	private int nTemplateid;
	private String nPageid;
	private String fullScreenFlag;
	private int bgType;
	private String bgPic;
	private String bgColor;
	private String version;
	private String updateURL;

	/**
	 * The lowercase n after get follows the field name; Gson matches JSON keys to the field names,
	 * not to these getters.
	 */
	public int getnTemplateid() { return nTemplateid; }
	public String getnPageid() { return nPageid; }
	public String getFullScreenFlag() { return fullScreenFlag; }
	public int getBgType() { return bgType; }
	public String getBgPic() { return bgPic; }
	public String getBgColor() { return bgColor; }
	public String getVersion() { return version; }
	public String getUpdateURL() { return updateURL; }
}
