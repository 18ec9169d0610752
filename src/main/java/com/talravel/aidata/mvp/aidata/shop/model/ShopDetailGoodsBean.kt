/*
 * Nested data classes model a paged list of goods together with summary totals for new items.
 * Every property is nullable and defaults to null, so each class can be built with no arguments
 * and callers must null-check before use. Counts, prices and sales figures are held as strings and
 * need parsing before any arithmetic.
 */
package com.talravel.aidata.mvp.aidata.shop.model

data class ShopDetailGoodsBean(
        val page: Page? = null,
        val totalNewItemCount: String? = null,
        val totalNewItemSale: String? = null,
        val totalNewItemSalesVolume: String? = null
) {
    data class Page(
            val boundaryId: Any? = null,
            val currentPageNo: String? = null,
            val needCount: Boolean? = null,
            val pageSize: String? = null,
            val resultCount: String? = null,
            val resultList: List<Result>? = null,
            val start: String? = null,
            val totalPageCount: Any? = null,
            val totallPageCount: Any? = null
    ) {
        data class Result(
                val alesVolumeByCategory: Any? = null,
                val avgCprice: Any? = null,
                val avgSprice: Any? = null,
                val categoryId: String? = null,
                val categoryName: String? = null,
                val collectFlag: Boolean? = null,
                val commentCount: String? = null,
                val contrastFlag: Boolean? = null,
                val cprice: String? = null,
                val firstDayCollect: String? = null,
                val firstDaySalesVolume: String? = null,
                val firstDaySalesVolumeByCategory: Any? = null,
                val firstMonthSalesVolumeByCategory: Any? = null,
                val itemId: String? = null,
                val picUrl: String? = null,
                val saleTime: String? = null,
                val title: String? = null,
                val totalCollect: String? = null,
                val totalSalesVolume: String? = null,
                val zhiyiTag: String? = null,
                val zhiyiTagRoot: String? = null
        )
    }
}
