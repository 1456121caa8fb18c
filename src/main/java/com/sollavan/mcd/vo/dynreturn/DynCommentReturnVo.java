/*
 * One comment entry: user, time and content, with count held as a string. Unlike the other return
 * Vos here, it has setters for the three display fields, so code can build or change an entry
 * after parsing; count has no setter.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 评论返回数据：评论人、时间、内容，count为总数
 */
public class DynCommentReturnVo {
	private String count;
	private String commentuser;
	private String commenttime;
	private String content;

	public String getCount() { return count; }
	public String getCommentuser() { return commentuser; }
	public String getCommenttime() { return commenttime; }
	public String getContent() { return content; }
	public void setCommentuser(String commentuser) { this.commentuser = commentuser; }
	public void setCommenttime(String commenttime) { this.commenttime = commenttime; }
	public void setContent(String content) { this.content = content; }
}
