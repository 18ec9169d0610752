package com.talravel.aidata.mvp.zhikuan.trend.view.model

/** The same bean as the inspiration pictures use. */
typealias BrandSelectedDataDTO = com.talravel.aidata.mvp.zhikuan.inspiration.model.BrandSelectedDataDTO
