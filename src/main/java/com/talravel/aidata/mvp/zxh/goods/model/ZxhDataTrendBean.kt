package com.talravel.aidata.mvp.zxh.goods.model

/**
 * props: 折线图属性
 */
data class ZxhDataTrendBean(
    var dataType: ZxhDataTrendDataType,
    var subTypeList: List<String>,
    var selectSubType: String,
    var data: List<ZxhDataTrendEntity> = emptyList(),
    var totalValue: String = "",
    var date: String = "",
    var isLoading: Boolean = false
)
