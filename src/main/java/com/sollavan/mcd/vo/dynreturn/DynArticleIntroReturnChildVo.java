/*
 * One recommended item in article-intro data: picture URL, text and contentId, all strings with
 * getters only.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 文章简介的推荐内容
 */
public class DynArticleIntroReturnChildVo {
	private String picURL, text, contentId;

	public String getPicURL() { return picURL; }
	public String getText() { return text; }
	public String getContentId() { return contentId; }
}
