/*
 * Groups trend data for three metrics (collects, comments and likes), each as a nullable list of
 * daily points plus a nullable summary of its smallest and largest increment.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

/**
 * Describe：小红书笔记趋势数据模型
 */
data class XhsNoteDataTrend(
    val collectDayTrendList: List<XhsBlogDayTendInfo>?,
    val collectTrendInfo: XhsBlogTrendInfo?,
    val commentDayTrendList: List<XhsBlogDayTendInfo>?,
    val commentTrendInfo: XhsBlogTrendInfo?,
    val likeDayTrendList: List<XhsBlogDayTendInfo>?,
    val likeTrendInfo: XhsBlogTrendInfo?
) {
    /**
     * One daily point for a metric, with its date held as a nullable string.
     */
    data class XhsBlogDayTendInfo(
        val blogNum: Long,
        val countNum: Long,
        val incrementNum: Long,
        val operateDate: String?
    )

    /**
     * Increment bounds paired with one metric's daily list.
     */
    data class XhsBlogTrendInfo(
        val maxIncrementNum: Long,
        val minIncrementNum: Long
    )
}
