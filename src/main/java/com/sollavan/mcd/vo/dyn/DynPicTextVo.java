package com.sollavan.mcd.vo.dyn;

import com.sollavan.mcd.vo.base.BaseDynPageVo;

/**
 * 图文详情页面Vo：只用基类的模板及数据接口
 */
public class DynPicTextVo extends BaseDynPageVo {
}
