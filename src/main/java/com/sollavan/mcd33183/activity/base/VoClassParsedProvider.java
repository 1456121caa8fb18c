/*
 * Declares what a dynamic page supplies to have its data parsed: one container class, one item
 * class, and an array of item classes.
 */
package com.sollavan.mcd33183.activity.base;

import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd.vo.base.ItemVo;

public interface VoClassParsedProvider {
	/**
	 * 获取ContainerVo类信息
	 */
	public Class<? extends ContainerVo> getParsedContainerVoClass();
	
	/**
	 * 获取ItemVo类信息
	 */
	public Class<? extends ItemVo> getParsedItemVoClass();
	
	/**
	 * 获取数组ItemVo类信息
	 */
	public Class<? extends ItemVo>[] getMuleParsedItemVoClass();
}
