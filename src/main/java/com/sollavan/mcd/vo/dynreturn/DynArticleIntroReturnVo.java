/*
 * Article-intro data as parsed: image and type-picture URLs, title, subtitle, read and comment
 * counts, release time, body content and contentId. Every field is a String, including the counts
 * and the time, so callers convert them as needed.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 文章简介返回数据
 */
public class DynArticleIntroReturnVo {
	private String imagePath, typePicUrl, title, subtitle, readnum, commentnum, releasetime, content, contentId;

	public String getImagePath() { return imagePath; }
	public String getTypePicUrl() { return typePicUrl; }
	public String getTitle() { return title; }
	public String getSubtitle() { return subtitle; }
	public String getReadnum() { return readnum; }
	public String getCommentnum() { return commentnum; }
	public String getReleasetime() { return releasetime; }
	public String getContent() { return content; }
	public String getContentId() { return contentId; }
}
