/*
 * Holds a new-item trend result as immutable value objects: a list of top category names, one
 * TotalMap of category totals, and a list of per-category trend entries. Every property in both
 * classes is nullable, so readers must handle absent values. Nearly all counts, volumes and rates
 * are kept as String rather than numbers, so any arithmetic needs parsing first.
 */
package com.talravel.aidata.mvp.aidata.shop.model

import java.util.ArrayList

/**
 * The outer trendDTOS holds ShopDetailCategoryNewTrendBean entries, a different element type from
 * the trendDTOS inside TotalMap. It is typed as ArrayList rather than List, so holders can add or
 * remove entries.
 */
data class NewTrendBean(
    val top3CategoryList: List<String>?,
    val totalMap: TotalMap?,
    val trendDTOS: ArrayList<ShopDetailCategoryNewTrendBean>?
) {


    /**
     * Many metrics come in pairs with a Rate field, such as onsaleSkuNum and onsaleSkuNumRate. As
     * a data class, its equals, hashCode and copy cover every field, including the nested trend
     * list.
     */
    data class TotalMap(
        val allSalesVolumeByCategory: String?,
        val allSalesVolumeByCategoryRate: String?,
        val categoryId: String?,
        val categoryName: String?,
        val firstCategoryName: String?,
        val rootCategoryShortName: String?,
        val hotItemCount: String?,
        val lowerShelvesItemNum: String?,
        val newItemFlag: Boolean?,
        val newItemSalesVolumeByCategory: String?,
        val newItemSalesVolumeByCategoryRate: String?,
        val newSkuNum: String?,
        val newSkuNumRate: String?,
        val onsaleSkuNum: String?,
        val onsaleSkuNumRate: String?,
        val onsaleStock: String?,
        val onsaleStockRate: String?,
        val previousAllSalesVolume: String?,
        val previousSumDaySale: String?,
        val previousSumDaySalesVolume: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
        val secondCategoryName: String?,
        val secondShelvesTotalNum: String?,
        val secondShelvesTotalSku: String?,
        val secondShelvesTotalVolume: String?,
        val shelvesCountByCategory: String?,
        val shelvesCountByCategoryRate: String?,
        val shelvesCountTotal: String?,
        val sumDaySale: String?,
        val sumDaySaleByCategory: String?,
        val sumDaySaleByCategoryRate: String?,
        val sumDaySalesTotal: String?,
        val sumDaySalesVolume: String?,
        val sumDaySalesVolumeByCategory: String?,
        val sumDaySalesVolumeByCategoryRate: String?,
        val sumDaySalesVolumeTotal: String?,
        val sumDayShelvesCount: String?,
        val trendDTOS: List<SaleTrendBean.TrendDTOS>?,
        val upperShelvesTotalNum: String?,
        val upperShelvesTotalSku: String?,
        val upperShelvesTotalVolume: String?,
        val dailyShelvesCount:String?,
        val dailySumDaySale:String?,
        val dailySumDaySalesVolume: String?
    )
}
