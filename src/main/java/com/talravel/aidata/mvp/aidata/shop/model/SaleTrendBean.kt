/*
 * Holds one category's sales trend result: summary totals and rates for the category, plus a list
 * of per-period TrendDTOS entries. Both classes are plain value holders with no logic. Every
 * property is nullable and defaults to null, so an instance can carry any subset of values, and
 * readers must handle null for each field. Most figures, counts and rates included, are strings
 * and must be parsed before any arithmetic or numeric sorting.
 */
package com.talravel.aidata.mvp.aidata.shop.model

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor. As a data
 * class it gets equals, hashCode, copy and componentN over all these properties, so reordering
 * parameters shifts componentN positions and breaks positional constructor calls.
 */
data class SaleTrendBean(
   val allSalesVolumeByCategory: String? = null,
   val allSalesVolumeByCategoryRate: String? = null,
   val categoryId: String? = null,
   val categoryName: String? = null,
   val firstCategoryName: String? = null,
   val hotItemCount: String? = null,
   val lowerShelvesItemNum: String? = null,
   val newItemFlag: Boolean? = null,
   val newItemSalesVolumeByCategory: String? = null,
   val newItemSalesVolumeByCategoryRate: String? = null,
   val newSkuNum: String? = null,
   val newSkuNumRate: String? = null,
   val onsaleSkuNum: String? = null,
   val onsaleSkuNumRate: String? = null,
   val onsaleStock: String? = null,
   val onsaleStockRate: String? = null,
   val previousAllSalesVolume: String? = null,
   val previousSumDaySale: String? = null,
   val previousSumDaySalesVolume: String? = null,
   val rootCategoryId: String? = null,
   val rootCategoryName: String? = null,
   val secondCategoryName: String? = null,
   val shelvesCountByCategory: String? = null,
   val shelvesCountByCategoryRate: String? = null,
   val shelvesCountTotal: String? = null,
   val sumDaySale: String? = null,
   val sumDaySaleByCategory: String? = null,
   val sumDaySaleByCategoryRate: String? = null,
   val sumDaySalesTotal: String? = null,
   val sumDaySalesVolume: String? = null,
   val sumDaySalesVolumeByCategory: String? = null,
   val sumDaySalesVolumeByCategoryRate: String? = null,
   val sumDaySalesVolumeTotal: String? = null,
   val sumDayShelvesCount: String? = null,
   val trendDTOS: List<TrendDTOS>? = null,
   val upperShelvesTotalNum: String? = null,
   val upperShelvesTotalSku: String? = null,
   val upperShelvesTotalVolume: String? = null,
   val propertyValue: String? = null
){
   // One entry of trendDTOS. Unlike the outer class, dailyAllSalesVolume, lowerShelvesItemNum and
   // secondShelvesTotalNum are Long, while the other figures and the time fields stay strings.
   // promotionDTO reuses the PromotionDto type nested in ShopDetailCategoryNewTrendBean.
   data class TrendDTOS(
      val dailyAllSalesVolume: Long? = null,
      val dailyAllSalesVolumeRate: String? = null,
      val dailyCollect: String? = null,
      val lowerShelvesItemNum: Long? = null,
      val secondShelvesTotalNum: Long? = null,
      val dailyNewItemSalesVolume: String? = null,
      val dailyNewItemSalesVolumeRate: String? = null,
      val dailyShelvesCount: String? = null,
      val dailyShelvesCountRate: String? = null,
      val dailySumDaySale: String? = null,
      val dailySumDaySaleRate: String? = null,
      val dailySumDaySalesVolume: String? = null,
      val dailySumDaySalesVolumeRate: String? = null,
      val endTime: String? = null,
      val granularityDate: String? = null,
      val insertDate: String? = null,
      val insertTime: String? = null,
      val newCount: String? = null,
      val newSkuNum: String? = null,
      val newStock: String? = null,
      val onsaleSkuNum: String? = null,
      val onsaleStock: String? = null,
      val percentage: String? = null,
      val promotionDTO: ShopDetailCategoryNewTrendBean.PromotionDto ?= null,
      val startTime: String ?= null,
      val upperShelvesTotalNum: String ?= null,
      val upperShelvesTotalSku: String ?= null,
      val upperShelvesTotalVolume: String ?= null
   )
}
