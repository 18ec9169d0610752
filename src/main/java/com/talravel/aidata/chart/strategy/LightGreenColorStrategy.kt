/*
 * Supplies light-green chart styling. Its selected-point icon comes from a goods-detail drawable
 * rather than a shop-detail one.
 */
package com.talravel.aidata.chart.strategy

import com.talravel.aidata.R

/**
 * 商品详情
 */
class LightGreenColorStrategy : IColorStrategy {
    override val fillDrawable: Int
        get() = R.drawable.chart_light_green_bg

    /**
     * The highlight is a gray resource rather than a green tint.
     */
    override val highLightColorRes: Int
        get() = R.color.gray_f0

    override val lineColorRes: Int
        get() = R.color.light_green_line

    override val selectIcon: Int
        get() = R.drawable.goods_detail_chart_light_green_icon_shape
}
