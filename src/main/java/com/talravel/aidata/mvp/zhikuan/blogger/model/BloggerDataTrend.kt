/*
 * Holds one dated value of a trend series, plus integer codes for like, collect and comment types
 * and total or increase ranks.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

data class BloggerDataTrend(var date: String, var value: Long) {
    companion object {
        const val TYPE_LIKE = 0
        const val TYPE_COLLECT = 1
        const val TYPE_COMMENT = 2
        const val RANK_TOTAL = 0
        const val RANK_INCREASE = 1
    }
}
