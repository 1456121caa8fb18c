/*
 * Injects a script once a page has loaded.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;

/**
 * 图文详情的WebViewClient：页面加载完后让每张图片点击时经"loadimg"接口打开大图
 */
public class DynPicTextWebViewClient extends WebViewClient {
	public DynPicTextWebViewClient(BaseDynPageActivity page) {
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The script binds each img element's onclick to window.loadimg.openImage with that
		// image's src. A JavaScript interface named "loadimg" must be registered on the WebView,
		// and images added after the load get no handler.
		view.loadUrl("javascript:(function(){var a=document.getElementsByTagName('img');"
				+ "for(var i=0;i<a.length;i++){a[i].onclick=function(){window.loadimg.openImage(this.src);};}})()");
	}
}
