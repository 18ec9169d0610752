/*
 * Wraps a nullable list of named counts, each carrying a percentage and color that callers set
 * after construction for display.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

import android.graphics.Color

data class XhsLikeCollectRatioBean(
    val ratioInfoList: List<RatioInfo>?
) {

    data class RatioInfo(
        val entityName: String?,
        val num: Int
    ){
        /**
         * Starts at 0.0; nothing here derives it from num.
         */
        var percentage: Double = 0.0
        var color: Int = Color.RED

        // Includes the mutable display fields, which equals/hashCode leave out
        override fun toString(): String =
            "RatioInfo(entityName=$entityName, num=$num, percentage=$percentage, color=$color)"
    }
}
