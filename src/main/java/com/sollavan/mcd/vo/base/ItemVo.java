package com.sollavan.mcd.vo.base;

/**
 * 页面项Vo的基类
 */
public class ItemVo {
}
