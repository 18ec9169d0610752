/*
 * Holds goods sales trend data: nullable string sums plus a nullable per-day list of the same
 * metrics, with sale price added per day.
 */
package com.talravel.aidata.mvp.zxh.goods.model.bean

/**
 * @description：商品详情 - 商品销售趋势数据
 */
data class ZxhGoodsSaleTrendBean(
    val dailyList: List<Daily>?,
    val saleAmountSum: String?,
    val saleVolumeSum: String?,
    val newItemNumSum: String?,
    val onsaleItemNumSum: String?
) {
    /**
     * One per-day row, dated by operateDate rather than a date field.
     */
    data class Daily(
        val operateDate: String?,
        val saleAmount: String?,
        val salePrice: String?,
        val saleVolume: String?,
        val newItemNum: String?,
        val onsaleItemNum: String?
    )
}
