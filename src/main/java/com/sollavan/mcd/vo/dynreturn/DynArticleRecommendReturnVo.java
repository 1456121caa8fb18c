/*
 * One recommended-article entry: contentId, title and summary, with count held as a string.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 文章推荐返回数据：标题、摘要，count为总数
 */
public class DynArticleRecommendReturnVo {
	/**
	 * Each entry holds its own copy of count, so a parsed list repeats the total on every element.
	 */
	private String count;
	private String contentId;
	private String title;
	private String summary;

	public String getCount() { return count; }
	public String getContentId() { return contentId; }
	public String getTitle() { return title; }
	public String getSummary() { return summary; }
}
