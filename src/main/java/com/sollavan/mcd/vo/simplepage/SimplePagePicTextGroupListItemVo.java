/*
 * One row in a picture-text group list: a title plus the template id and page id it links to.
 */
package com.sollavan.mcd.vo.simplepage;

import com.sollavan.mcd.vo.base.ItemVo;

public class SimplePagePicTextGroupListItemVo extends ItemVo {
	private String title;
	private int nTemplateid;
	private String nPageid;
	public String getTitle() { return title; }
	public int getnTemplateid() { return nTemplateid; }
	public String getnPageid() { return nPageid; }
}
