/*
 * One row of a sales-type breakdown, flagged either as a title row or as a value row.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

data class TiktokGoodsSaleTypeItemBean(
    val title: String,
    val isTitle: Boolean = false,
    val value: String = "",
    val ratio: Double = 0.0,
    val way: String = "销售"
)
