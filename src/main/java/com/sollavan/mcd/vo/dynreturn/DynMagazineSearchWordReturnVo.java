/*
 * Wraps a single search keyword string behind a getter.
 */
package com.sollavan.mcd.vo.dynreturn;

/**
 * 搜索关键字
 */
public class DynMagazineSearchWordReturnVo {
	private String keyWord;

	public String getKeyWord() { return keyWord; }
}
