/*
 * Supplies the app's default chart styling as resource IDs: area fill drawable, highlight color,
 * line color and selected-point icon.
 */
package com.talravel.aidata.chart.strategy

import com.talravel.aidata.R

class DefaultColorStrategy : IColorStrategy {
    override val fillDrawable: Int
        get() = R.drawable.chart_fill_bg

    override val highLightColorRes: Int
        get() = R.color.app_color_trans_80

    override val lineColorRes: Int
        get() = R.color.app_color

    override val selectIcon: Int
        get() = R.drawable.shop_detail_chart_icon_shape
}
