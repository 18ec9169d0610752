/*
 * Holds a named list of SKU trend entries with sale, stock and date values; each entry can nest
 * child entries of the same type through subList, forming a tree.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class GoodsSkuTrendBean(
    val skuTrend: List<SkuTrend>? = null,
    val typeName: String? = null
) {
    data class SkuTrend(
        val sale: Int?,
        val saleDate: String?,
        val skuInfo: String?,
        val skuValue: String?,
        val stock: String?,
        val stockRate: String?,
        val subList: List<SkuTrend>?
    )
}
