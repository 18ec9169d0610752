/*
 * Holds a price range whose two bounds are nullable strings, plus a required title.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class PriceBean(
        val maxPrice: String?,
        val minPrice: String?,
        val title: String
)
