/*
 * Records a downloaded package by its dataname, read through one getter.
 */
package com.sollavan.mcd.vo.client;

/**
 * 已下载的数据包：dataname为download下的目录名
 */
public class DownloadInfo {
	private String dataname;

	public String getDataname() { return dataname; }
}
