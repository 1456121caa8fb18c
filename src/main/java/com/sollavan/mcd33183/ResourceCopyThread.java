/*
 * Thread that runs InitClient.copySite with Main off the calling thread; nothing runs until the
 * caller starts it.
 */
package com.sollavan.mcd33183;

import com.sollavan.mcd33183.base.InitClient;

/**
 * 站点文件缺失时重新复制资源包
 */
public class ResourceCopyThread extends Thread {
	private final Main main;

	public ResourceCopyThread(Main main) {
		this.main = main;
	}

	@Override
	public void run() {
		InitClient.copySite(main);
	}
}
