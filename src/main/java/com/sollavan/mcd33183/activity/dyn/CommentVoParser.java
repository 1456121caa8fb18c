/*
 * With a null item class, TempVoResult reads only the page file here.
 */
package com.sollavan.mcd33183.activity.dyn;

import com.sollavan.mcd.vo.dyn.DynCommentVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

/**
 * 评论页面的解析类：只有页面Vo
 */
public class CommentVoParser extends VoClasses {
	public CommentVoParser(DynComment page) {
		super(DynCommentVo.class, null);
	}
}
