package com.talravel.aidata.chart

/**
 * 描述：折线图色块头部实体类
 */
data class MultiChartTagCountBean(
    var color: Int,
    var title: String,
    var count: String,
    var isAmount:Boolean = false
)
