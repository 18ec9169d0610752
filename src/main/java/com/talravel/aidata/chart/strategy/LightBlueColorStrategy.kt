/*
 * Supplies light-blue chart styling. Each getter returns a fixed resource ID for the fill,
 * highlight, line color or selected-point icon, so callers still resolve the actual drawable or
 * color.
 */
package com.talravel.aidata.chart.strategy

import com.talravel.aidata.R

/**
 * 浅蓝
 */
class LightBlueColorStrategy : IColorStrategy {
    override val fillDrawable: Int
        get() = R.drawable.chart_light_blue_fill_bg

    override val highLightColorRes: Int
        get() = R.color.light_blue_tran_80

    override val lineColorRes: Int
        get() = R.color.light_blue

    override val selectIcon: Int
        get() = R.drawable.shop_detail_chart_light_blue_icon_shape
}
