package com.talravel.aidata.chart

/**
 * 描述：柱状图样式实体类：柱子颜色、选中颜色、柱子背景
 */
data class MultiBarChartUIOptionBean(
    val barColor: Int,
    val highLightColor: Int,
    val barShadowDrawable: Int,
    var isHide: Boolean = false
)
