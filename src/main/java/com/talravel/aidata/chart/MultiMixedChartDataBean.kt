package com.talravel.aidata.chart

/**
 * 描述：混合图表数据封装类
 */
data class MultiMixedChartDataBean(
    var num: String?,
    var date: String,
    var title: String,
    var showPoint: Int = 2,
    var isAmount:Boolean = false
)
