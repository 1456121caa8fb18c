/*
 * Same arguments as Activity.onActivityResult; the returned intent may be null.
 */
package com.sollavan.mcd33183.base;

import android.content.Intent;

/**
 * 页面组中的页面接收为结果启动的Activity的返回
 */
public interface OnActivityGroupResultListener {
	void onActivityGroupResult(int requestCode, int resultCode, Intent data);
}
