/*
 * A first-day sales range; only the display title is non-null.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class FirstDaySaleBean(
    //最大值
    val maxSale: String?,
    //最小值
    val minSale: String?,
    //列表显示标题
    val  title: String
)
