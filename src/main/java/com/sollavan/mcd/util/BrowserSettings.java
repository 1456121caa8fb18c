package com.sollavan.mcd.util;

import android.webkit.WebSettings;

import java.util.Observable;
import java.util.Observer;

/**
 * 网页设置：各WebView的设置注册为观察者，update时都改为当前的字体大小
 */
public class BrowserSettings extends Observable {
	public static WebSettings.TextSize textSize = WebSettings.TextSize.NORMAL;
	private static BrowserSettings instance = new BrowserSettings();

	public static BrowserSettings getInstance() {
		return instance;
	}

	public void addObserver(final WebSettings s) {
		addObserver(new Observer() {
			public void update(Observable observable, Object arg) {
				s.setTextSize(textSize);
			}
		});
	}

	public void update() {
		setChanged();
		notifyObservers();
	}
}
