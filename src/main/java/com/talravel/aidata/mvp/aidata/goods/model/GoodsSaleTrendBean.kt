/*
 * Holds a goods sales-trend result: a summary with totals and stock figures, a nullable list of
 * trend entries, and each entry's optional promotion details. All values are nullable and most are
 * strings, so callers must handle absence and parse numbers themselves.
 */
package com.talravel.aidata.mvp.aidata.goods.model

/**
 * Every summary field defaults to null, so the bean can be built with no arguments; only stock and
 * maxStock are var and can be changed afterwards.
 */
data class GoodsSaleTrendBean(
    val list: List<TrendBean>? = null,
    val totalCollect: String? = null, //加购量
    val totalSaleAmount: String? = null, //总销售额
    val minStock: String? = null, //最小库存
    var stock: String? = null, //实时库存
    var maxStock: String? = null, //最大库存
    val totalDaySale: String? = null, //日销量
) {

    /**
     * No field has a default, so every one must be passed when constructing an entry directly.
     */
    data class TrendBean(
        val categoryName: String?,
        val collect: String?,
        val commentCount: String?,
        val cprice: String?,
        val dailyCollect: String?,
        val day30SalesVolume: String?,
        val daySale: String?,
        val daySaleAmount: String?,
        val hasInboudMarketing: Boolean?,
        val hotScore: String?,
        val insertDate: String?,
        val itemId: String?,
        val picUrl: String?,
        val promotionDTO: PromotionDTO?,
        val shopId: String?,
        val sku: String?,
        val sprice: String?,
        val title: String?,
        val totleSale: String?
    )

    /**
     * activityList and promotionList are List<Any>?, so element types are unchecked and need
     * casting when read.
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
