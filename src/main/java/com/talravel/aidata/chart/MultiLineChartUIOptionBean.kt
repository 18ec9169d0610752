package com.talravel.aidata.chart

/**
 * 描述：折线图色块点击切换实体类
 */
data class MultiLineChartUIOptionBean(
    val lineColor: Int, val highLightColor: Int,
    val lineShadowDrawable: Int, var isHide: Boolean = false,
    val isYDependencyLeft: Boolean = true
)
