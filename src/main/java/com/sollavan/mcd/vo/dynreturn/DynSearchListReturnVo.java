/*
 * One search list row held as three strings; count is a String, so a numeric total has to be
 * parsed from it first.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 搜索列表返回数据，count为总数
 */
public class DynSearchListReturnVo {
	private String count;
	private String contentId;
	private String title;

	public String getCount() { return count; }
	public String getContentId() { return contentId; }
	public String getTitle() { return title; }
}
