/*
 * Narrows the constructor to DynPicText2 and inherits the image-click script unchanged.
 */
package com.sollavan.mcd33183.activity.dyn;

/**
 * 图文详情2的WebViewClient，与图文详情相同
 */
public class DynPicText2WebViewClient extends DynPicTextWebViewClient {
	public DynPicText2WebViewClient(DynPicText2 page) {
		super(page);
	}
}
