/*
 * One bookshelf entry: title and cover picUrl, with count held as a string and repeated on each
 * entry.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 书架返回数据：书名、封面图片地址，count为总数
 */
public class DynBookShelfReturnVo {
	private String count;
	private String title;
	private String picUrl;

	public String getCount() { return count; }
	public String getTitle() { return title; }
	public String getPicUrl() { return picUrl; }
}
