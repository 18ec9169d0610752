/*
 * Holds a trend result: a nullable list of ZxhHostDataTrendBean entries and one nullable TotalData
 * record.
 */
package com.talravel.aidata.mvp.zxh.host.model

data class ZxhHostDataTrendTotalBean(
        val dailyList: List<ZxhHostDataTrendBean>?,
        val totalData: TotalData?
) {
    /**
     * Every field, date included, is a nullable String, so callers parse the counts themselves.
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
            val userNum: String?
    )
}
