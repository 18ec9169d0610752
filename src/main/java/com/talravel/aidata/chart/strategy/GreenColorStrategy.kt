/*
 * Supplies green chart styling as fixed resource IDs for the area fill, highlight color, line
 * color and selected-point icon.
 */
package com.talravel.aidata.chart.strategy

import com.talravel.aidata.R

class GreenColorStrategy : IColorStrategy {
    override val fillDrawable: Int
        get() = R.drawable.chart_green_fill_bg

    override val highLightColorRes: Int
        get() = R.color.green_tran_80

    override val lineColorRes: Int
        get() = R.color.green

    override val selectIcon: Int
        get() = R.drawable.shop_detail_chart_green_icon_shape
}
