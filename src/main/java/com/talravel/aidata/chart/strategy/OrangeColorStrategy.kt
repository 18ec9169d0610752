/*
 * Supplies orange chart styling as resource IDs for the area fill, highlight color, line color and
 * selected-point icon.
 */
package com.talravel.aidata.chart.strategy

import com.talravel.aidata.R

class OrangeColorStrategy : IColorStrategy {
override val fillDrawable: Int
get() = R.drawable.chart_origin_fill_bg

override val highLightColorRes: Int
get() = R.color.orange_tran_80

override val lineColorRes: Int
get() = R.color.orange

override val selectIcon: Int
get() = R.drawable.shop_detail_chart_orange_icon_shape
}
