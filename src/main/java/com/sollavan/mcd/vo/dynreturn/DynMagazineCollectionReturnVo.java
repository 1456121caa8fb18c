/*
 * One magazine-collection row held as three strings; count stays a String, so callers must parse
 * it before any arithmetic.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 期刊收藏返回数据，count为总数
 */
public class DynMagazineCollectionReturnVo {
	private String count;
	private String contentId;
	private String title;

	public String getCount() { return count; }
	public String getContentId() { return contentId; }
	public String getTitle() { return title; }
}
