/*
 * Supplies an alternate default chart styling: a gray highlight, a red line color, and its own
 * fill and selected-point drawables.
 */
package com.talravel.aidata.chart.strategy

import com.talravel.aidata.R

class ZxhDefaultColorStrategy : IColorStrategy {
    override val fillDrawable: Int
        get() = R.drawable.shape_zxh_chart_fill_bg

    override val highLightColorRes: Int
        get() = R.color.gray_b2

    override val lineColorRes: Int
        get() = R.color.red_ff7272

    override val selectIcon: Int
        get() = R.drawable.shape_zxh_graph_select
}
