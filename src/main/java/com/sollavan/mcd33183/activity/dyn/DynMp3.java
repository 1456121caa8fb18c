package com.sollavan.mcd33183.activity.dyn;

import android.app.Activity;

/**
 * 音乐播放页面（Main只用作类型：当前播放的页面）
 */
public class DynMp3 extends Activity {
}
