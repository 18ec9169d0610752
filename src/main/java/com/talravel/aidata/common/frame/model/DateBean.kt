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

    /**
     * An entry counted in days (e.g. the "按发布后" group): title is its label, day the day count.
     */
    constructor(title: String, day: Int?) : this(desc = title, afterDateInterval = day)

    /**
     * An entry without dates (e.g. "不限" or "自定义"): a null date is kept as "", the empty value.
     */
    constructor(startDate: String?, endDate: String?, desc: String) :
        this(startDate ?: "", endDate ?: "", desc, null)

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
