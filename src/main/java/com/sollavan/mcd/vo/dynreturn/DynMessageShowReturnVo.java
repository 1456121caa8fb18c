/*
 * Six read-only strings for one notice; after the picture field, ret1 to ret5 follow the order
 * given in the class comment.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 通知公告返回数据：图片地址、标题、介绍、日期、图片说明、内容
 */
public class DynMessageShowReturnVo {
	private String ret0Pic, ret1, ret2, ret3, ret4, ret5;

	public String getRet0Pic() { return ret0Pic; }
	public String getRet1() { return ret1; }
	public String getRet2() { return ret2; }
	public String getRet3() { return ret3; }
	public String getRet4() { return ret4; }
	public String getRet5() { return ret5; }
}
