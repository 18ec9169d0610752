/*
 * Pairs two nullable lists of the same row type, one for brand rows and one for shop rows.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class TikTokHostCoopTrendBean(val brandAnalysis: List<Analysi>?, val shopAnalysis: List<Analysi>?) {
    /**
     * numRatio is the only numeric field, while counts and the other ratios arrive as strings.
     */
    data class Analysi(val brandName: String?, val categoryId:String?, val categoryName:String?, val deliveryAddress:String?, val fitSex:String?, val itemTypeSource:String?, val itemTypeSourceName:String?, val liveNum: String?, val liveNumRatio: String?, val num: String?, val numRatio: Double?, val priceRange:String?, val rootCategoryId:String?, val rootCategoryName:String?,
                       val saleAmountRange:String?, val saleVolumeRange:String?, val shopId: String?, val shopName: String?, val videoNum: String?, val videoNumRatio: String?, val yearSeason:String?
    )

}
