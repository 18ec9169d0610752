/*
 * Filter options data: nullable brand names, root industry categories (id plus name) and shops (id
 * plus name).
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class TiktokLiveSelectorBean(
    val brandList: List<String>?,
    val industryList: List<Industry>?,
    val shopList: List<Shop>?,
) {
    data class Industry(
        val rootCategoryId: String?,
        val rootCategoryName: String?,
    )

    data class Shop(
        val shopId: String?,
        val shopName: String?,
    )
}
