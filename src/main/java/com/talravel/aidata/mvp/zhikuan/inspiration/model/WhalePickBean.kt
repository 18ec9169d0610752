package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * The goods item collected into an inspiration (sent as JSON under insPurchaseItemParam).
 * purchaseNum is kept between 1 and 9999 by the add screen; season is a 1-based index into
 * array_season; samplePurpose is the 1-based use type as a string.
 */
data class WhalePickBean(
    var mainUrl: String? = null,
    var itemName: String? = null,
    var shopId: String? = null,
    var shopName: String? = null,
    var categoryId: String? = null,
    var price: String? = null,
    var itemId: String? = null,
    var category: String? = null,
    var rootCategory: String? = null,
    var purchaseNum: Int = 1,
    var season: Int = 1,
    var skuColor: String? = null,
    var skuMeasurement: String? = null,
    var samplePurpose: String? = null
)
