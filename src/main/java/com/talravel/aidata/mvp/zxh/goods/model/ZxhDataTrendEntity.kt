package com.talravel.aidata.mvp.zxh.goods.model

import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter

/**
 * value: 当天互动、销量数据
 * date: 日期
 * valueType: 销量/互动好评...
 */
data class ZxhDataTrendEntity(
    val value: String,
    val date: String,
    var valueType: ZxhGoodsDetailOverViewPresenter.TrendType
)
