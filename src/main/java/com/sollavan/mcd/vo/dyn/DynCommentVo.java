/*
 * Comment page settings: divider look, the send bar's button picture, placeholder text and
 * background (type, picture, color), plus functionName2. All are strings as parsed.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 评论页面Vo：分割线、提交栏，functionName2为提交评论的接口
 */
public class DynCommentVo extends BaseDynPageVo {
	private String dividerType;
	private String dividerPic;
	private String dividerColor;
	private String dividerHeight;
	/**
	 * sendButtonPic, sendPlaceHolder and the three sendBg fields describe the bar where a comment
	 * is entered and sent.
	 */
	private String sendButtonPic;
	private String sendPlaceHolder;
	private String sendBgType;
	private String sendBgPic;
	private String sendBgColor;
	/**
	 * Kept apart from the inherited functionName, so listing comments and submitting one can name
	 * different server functions.
	 */
	private String functionName2;

	public String getDividerType() { return dividerType; }
	public String getDividerPic() { return dividerPic; }
	public String getDividerColor() { return dividerColor; }
	public String getDividerHeight() { return dividerHeight; }
	public String getSendButtonPic() { return sendButtonPic; }
	public String getSendPlaceHolder() { return sendPlaceHolder; }
	public String getSendBgType() { return sendBgType; }
	public String getSendBgPic() { return sendBgPic; }
	public String getSendBgColor() { return sendBgColor; }
	public String getFunctionName2() { return functionName2; }
}
