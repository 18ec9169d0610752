package com.talravel.aidata.common.frame.model

import com.talravel.aidata.common.utils.GsonUtil

/**
 * A date range as the filters keep it: dates as text, desc the label shown for the range (for
 * example "近7天" or "自定义"), afterDateInterval an optional day offset.
 */
data class DateBean(
    var startDate: String = "",
    var endDate: String = "",
    @JvmField var desc: String = "",
    var afterDateInterval: Int? = null
) {

    fun getDesc(): String = desc

    /**
     * afterDateInterval is not checked, so a bean with only that set still counts as empty.
     */
    fun hasNoData(): Boolean {
        return startDate.isBlank() && endDate.isBlank() && desc.isBlank()
    }

    fun toJson(): String {
        return GsonUtil.mGson.toJson(this)
    }

    companion object {
        /**
         * Malformed JSON yields null instead of throwing.
         */
        fun parseJson(json: String): DateBean? {
            return try {
                GsonUtil.mGson.fromJson(json, DateBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
