package com.talravel.aidata.mvp.aidata.mine.model

/**
 * All defaults are null, so a no-argument constructor exists. Changing collectFlag changes equals
 * and hashCode, which breaks lookups in hashed sets.
 */
data class HistoryGoodsBean(
    val collect: String? = null,
    var collectFlag: Boolean? = null,
    val commentCount: String? = null,
    val contrastFlag: Boolean? = null,
    val hotLevel: String? = null,
    val hotScore: String? = null,
    val itemId: String? = null,
    val itemName: String? = null,
    val picUrl: String? = null,
    val price: String? = null,
    val saleTime: String? = null,
    val saleVolume: String? = null,
    val salesVolume30: String? = null,
    val shopName: String? = null,
    val totalSaleVolume: String? = null,
    var shopLogoUrl: String? = null,
    var entityId: String? = null,
    var platformId: Int? = null
) {
    /** Set by a long press on the item; kept out of the constructor, so equals and hashCode ignore it. */
    var isSelected: Boolean = false
}
