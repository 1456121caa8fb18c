/*
 * Magazine-search page settings, all strings: search bar background (type, picture, color), button
 * and clear-button pictures, the prompt text, key background and left pictures, and
 * dataPublishPageId.
 */
package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 信息搜索页面Vo：搜索栏、关键字的样式及关键字的数据发布页
 */
public class DynMagazineSearchVo extends BaseDynPageVo {
	private String searchBarBGType;
	private String searchBarBGPic;
	private String searchBarBGColor;
	private String searchBarButtonPic;
	private String searchBarClearBtnPic;
	/**
	 * Gson matches the JSON key to this exact field name, so renaming the field would leave the
	 * prompt null unless the key changes too.
	 */
	private String serachPrompt;
	/**
	 * keyBgPic and keyLeftPic give the background and left picture of each keyword.
	 */
	private String keyBgPic;
	private String keyLeftPic;
	private String dataPublishPageId;

	public String getSearchBarBGType() { return searchBarBGType; }
	public String getSearchBarBGPic() { return searchBarBGPic; }
	public String getSearchBarBGColor() { return searchBarBGColor; }
	public String getSearchBarButtonPic() { return searchBarButtonPic; }
	public String getSearchBarClearBtnPic() { return searchBarClearBtnPic; }
	public String getSerachPrompt() { return serachPrompt; }
	public String getKeyBgPic() { return keyBgPic; }
	public String getKeyLeftPic() { return keyLeftPic; }
	public String getDataPublishPageId() { return dataPublishPageId; }
}
