/*
 * Read-only pair of a content id and a title for one child entry of a group catalog.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 分组目录的子项
 */
public class DynGroupCatalogReturnChildVo {
	private String contentId;
	private String title;

	public String getContentId() { return contentId; }
	public String getTitle() { return title; }
}
