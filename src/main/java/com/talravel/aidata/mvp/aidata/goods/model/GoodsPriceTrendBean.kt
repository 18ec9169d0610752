/*
 * Holds price-trend data: current, max and min prices as strings, a promotion flag, and dated
 * price points that may carry promotion details; every field is nullable.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class GoodsPriceTrendBean(
    val curPrice: String?,
    val hasPromotion: Boolean?,
    val maxPrice: String?,
    val minPrice: String?,
    val priceTrend: List<PriceTrend>?
) {
    /**
     * One entry of priceTrend; promotionDTO may be null.
     */
    data class PriceTrend(
        val date: String?,
        val price: String?,
        val promotionDTO: PromotionDTO?
    )

    /**
     * activityList and promotionList hold Any, so their elements must be cast before typed use.
     */
    data class PromotionDTO(
        val activityList: List<Any>?,
        val activityName: String?,
        val couponType: String?,
        val crawlDate: String?,
        val endTime: String?,
        val hasPromotion: Boolean?,
        val itemId: String?,
        val promotionList: List<Any>?,
        val promotionPriceMax: String?,
        val promotionPriceMin: String?,
        val promotions: String?,
        val shopId: String?,
        val shopPromotionRatio: String?,
        val startTime: String?
    )
}
