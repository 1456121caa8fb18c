/*
 * Carries image clicks from page script to the UI side: openImage wraps the URL in a Bundle under
 * "picurl" and sends it through the given handler as a message with code what.
 */
package com.sollavan.mcd.noproguard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

/**
 * 网页中的"loadimg"接口：点击图片时把图片地址（picurl）发给页面
 */
public class DemoJavaScriptInterface {
	private Handler handler;
	private int what;

	public DemoJavaScriptInterface(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	/**
	 * The annotation exposes this method to page JavaScript; such calls arrive off the UI thread,
	 * and sending the message moves the URL onto the handler's thread.
	 */
	@JavascriptInterface
	public void openImage(String url) {
		Message msg = handler.obtainMessage(what);
		Bundle b = new Bundle();
		b.putString("picurl", url);
		msg.setData(b);
		handler.sendMessage(msg);
	}
}
