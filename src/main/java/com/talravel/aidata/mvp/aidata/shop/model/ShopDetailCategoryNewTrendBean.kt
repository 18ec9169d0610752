/*
 * Holds one category's shop trend figures as nullable strings, with a list of trend points and a
 * nested promotion record. Every figure is text, so any caller doing arithmetic must parse it and
 * handle null first.
 */
package com.talravel.aidata.mvp.aidata.shop.model

/**
 * Every parameter defaults to null, so the class can be built with no arguments. Only trendDTOS
 * and the three category name and id fields are var and can be reassigned after construction; the
 * rest need copy() to change.
 */
data class ShopDetailCategoryNewTrendBean(
    val allSalesVolume: String? = null,
    val allSalesVolumeRatio: String? = null,
    val allSalesVolumeTotalRatio: String? = null,
    val days: String? = null,
    val hasPromotion: String? = null,
    val lowerShelvesItemNum: String? = null,
    val newItemSalesVolumeRatio: String? = null,
    val newItemSalesVolumeTotalRatio: String? = null,
    val newSkuNum: String? = null,
    val newSkuRatio: String? = null,
    val newSkuTotalRatio: String? = null,
    val newStock: String? = null,
    val offShelfTotalRatio: String? = null,
    val onsaleSkuNum: String? = null,
    val onsaleSkuRatio: String? = null,
    val onsaleStock: String? = null,
    val onsaleStockRatio: String? = null,
    val saleRatio: String? = null,
    val salesVolumeRatio: String? = null,
    val shelvesCountRatio: String? = null,
    val sumNewItemSalesVolume: String? = null,
    val sumSale: String? = null,
    val sumSalesVolume: String? = null,
    val sumShelvesCount: String? = null,
    val top3CategoryList: List<String>? = null,
    var trendDTOS: List<SaleTrendBean.TrendDTOS>? = null,
    val upperShelvesTotalNum: String? = null,
    val upperShelvesTotalSku: String? = null,
    val upperShelvesTotalVolume: String? = null,
    var secondCategoryName: String? = null,
    var categoryId: String? = null,
    var firstCategoryName: String? = null,
    val categoryName: String? = null
) {
    /**
     * Unlike the outer class, no parameter has a default, so every field must be passed, even as
     * null. activityList is typed Any? and carries no element type.
     */
    data class PromotionDto(
        val activityList: Any?,
        val activityName: String?,
        val couponType: String?,
        val crawlDate: String?,
        val endTime: String?,
        val hasPromotion: String?,
        val itemId: String?,
        val promotionList: List<String>?,
        val promotionPriceMax: String?,
        val promotionPriceMin: String?,
        val promotions: String?,
        val shopId: String?,
        val shopPromotionRatio: String?,
        val startTime: String?
    )
}
