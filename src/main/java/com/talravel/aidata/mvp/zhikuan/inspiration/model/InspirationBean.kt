package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * One inspiration in a list: the same bean as the mine package's, joined under this name.
 */
typealias InspirationBean = com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
