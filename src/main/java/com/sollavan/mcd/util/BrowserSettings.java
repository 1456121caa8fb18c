/*
 * Shared text-size setting for WebViews: callers register each WebView's WebSettings with
 * addObserver on the single instance, set the static textSize, then call update to apply it to
 * every settings object still registered.
 */
package com.sollavan.mcd.util;

import android.webkit.WebSettings;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网页设置：各WebView的设置注册为观察者（弱引用，页面关闭后自动去掉，重复注册只记一次），update时都改为当前的字体大小
 */
public class BrowserSettings {
	public static WebSettings.TextSize textSize = WebSettings.TextSize.NORMAL;
	private static BrowserSettings instance = new BrowserSettings();
	/**
	 * Weak keys let a WebView's settings drop out once nothing else holds them; the Boolean value
	 * only marks membership.
	 */
	private final Map<WebSettings, Boolean> observers = new WeakHashMap<WebSettings, Boolean>();

	public static BrowserSettings getInstance() {
		return instance;
	}

	public void addObserver(WebSettings s) {
		observers.put(s, Boolean.TRUE);
	}

	public void update() {
		for (WebSettings s : observers.keySet())
			s.setTextSize(textSize);
	}
}
