/*
 * One gallery slide: picture address, two title lines and body text, read only through getters.
 */
package com.sollavan.mcd.vo.simplepage;

import com.sollavan.mcd.vo.base.ItemVo;

public class SimplePagePicTextGallery2ItemVo extends ItemVo {
	private String pic, title1, title2, text;
	public String getPic() { return pic; }
	public String getTitle1() { return title1; }
	public String getTitle2() { return title2; }
	public String getText() { return text; }
}
