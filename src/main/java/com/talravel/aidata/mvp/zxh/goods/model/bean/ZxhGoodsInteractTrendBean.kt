/*
 * Holds goods interaction trend data: a nullable per-day list plus one nullable aggregate record,
 * with every metric kept as a nullable String that callers must parse.
 */
package com.talravel.aidata.mvp.zxh.goods.model.bean

/**
 * @description：商品详情 - 商品互动趋势
 */
data class ZxhGoodsInteractTrendBean(
    val dailyList: List<Daily>?,
    val totalData: TotalData?
) {
    /**
     * One entry of dailyList, carrying its own date string alongside its counts.
     */
    data class Daily(
        val collectNum: String?,
        val commentNum: String?,
        val date: String?,
        val hotNoteNum: String?,
        val interactionNum: String?,
        val likeNum: String?,
        val noteNum: String?,
        val shareNum: String?,
        val userNum: String?
    )

    /**
     * Repeats Daily's fields and adds newItemNumSum.
     */
    data class TotalData(
        val collectNum: String?,
        val commentNum: String?,
        val date: String?,
        val hotNoteNum: String?,
        val interactionNum: String?,
        val likeNum: String?,
        val noteNum: String?,
        val shareNum: String?,
        val userNum: String?,
        val newItemNumSum: String?
    )
}
