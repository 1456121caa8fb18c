package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 书架页面Vo：只用基类的模板及数据接口
 */
public class DynBookShelfVo extends BaseDynPageVo {
}
