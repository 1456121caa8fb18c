/*
 * One search result row held as three strings; count stays a String and needs parsing before any
 * numeric use.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 信息搜索结果，count为总数
 */
public class DynMagazineSearchReturnVo {
	private String count;
	private String contentId;
	private String title;

	public String getCount() { return count; }
	public String getContentId() { return contentId; }
	public String getTitle() { return title; }
}
