package com.sollavan.mcd33183.activity.service;

/**
 * 下载：由下载服务及显示下载的页面实现
 */
public interface IDownLoad {
}
