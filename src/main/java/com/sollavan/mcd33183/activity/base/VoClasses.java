/*
 * Holds the two classes that TempVoResult parses a page into. Subclasses pass null as the item
 * class when the page has no item list.
 */
package com.sollavan.mcd33183.activity.base;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;

/**
 * 解析类的共同部分：页面Vo及页面项Vo
 */
public class VoClasses implements VoClassParsedProvider {
	private Class<? extends ContainerVo> page;
	private Class<? extends ItemVo> item;

	public VoClasses(Class<? extends ContainerVo> page, Class<? extends ItemVo> item) {
		this.page = page;
		this.item = item;
	}

	public Class<? extends ContainerVo> getParsedContainerVoClass() { return page; }
	public Class<? extends ItemVo> getParsedItemVoClass() { return item; }
	/**
	 * Always returns null; no set of several item classes is offered.
	 */
	public Class<? extends ItemVo>[] getMuleParsedItemVoClass() { return null; }
}
