/*
 * Holds one dated trend point with a count, a promotion price range and two flags; only count can
 * change after construction.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class GoodsTrendBean(
    var count: String? = null,
    val date: String? = null,
    val isPrice: Boolean? = false,
    val promotionPriceMin: String? = null,
    val promotionPriceMax: String? = null,
    val isMultiTrend : Boolean = false
)
