/*
 * One row in a collection list, built entirely through its constructor; only the show flag can
 * change afterwards.
 */
package com.sollavan.mcd.vo.simpleheight;

import com.sollavan.mcd.vo.base.ItemVo;

public class HCollectionPageItemVo extends ItemVo {
	private int _id;
	private String title;
	private int templateid;
	private String pageid, contentId;
	/**
	 * Starts false and is the only field with a setter.
	 */
	private boolean show;

	/**
	 * Arguments go in this order: row id, title, template id, page id, content id.
	 */
	public HCollectionPageItemVo(int id, String t, int tid, String pid, String cid) {
		_id = id;
		title = t;
		templateid = tid;
		pageid = pid;
		contentId = cid;
	}

	public int get_id() { return _id; }
	public String getTitle() { return title; }
	public int getTemplateid() { return templateid; }
	public String getPageid() { return pageid; }
	public String getContentId() { return contentId; }
	public boolean isShow() { return show; }
	public void setShow(boolean show) { this.show = show; }
}
