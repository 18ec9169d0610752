/*
 * Turns bitmask selections of recent-day presets into DateModel entries. Each FLAG constant is one
 * distinct bit, the TYPE constants OR several together, and hasFlag tests a mask. dateGenerate
 * expands a mask into display DateBeans in the fixed order of mFlagDateMap. adjustDate checks
 * whether a start/end pair spans exactly a day count that the mask allows.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.utils.DateUtils

object DateParseHelper {
    /**
     * Bits are not in day order: 365 days is 0x20 while 90 and 180 days are 0x40 and 0x80, so a
     * new flag needs an unused bit such as 0x200.
     */
    const val FLAG_RECENT_1_DAY = 0x00000001
    const val FLAG_RECENT_3_DAY = 0x00000002
    const val FLAG_RECENT_7_DAY = 0x00000004
    const val FLAG_RECENT_15_DAY = 0x00000008
    const val FLAG_RECENT_30_DAY = 0x00000010
    const val FLAG_RECENT_90_DAY = 0x00000040
    const val FLAG_RECENT_180_DAY = 0x00000080
    const val FLAG_RECENT_365_DAY = 0x00000020
    const val FLAG_RECENT_60_DAY = 0x00000100

    const val TYPE_1_7_15_30_90 = FLAG_RECENT_1_DAY or FLAG_RECENT_7_DAY or FLAG_RECENT_15_DAY or
            FLAG_RECENT_30_DAY or FLAG_RECENT_90_DAY

    const val TYPE_1_7_30_90 = FLAG_RECENT_1_DAY or FLAG_RECENT_7_DAY or FLAG_RECENT_30_DAY or
            FLAG_RECENT_90_DAY

    const val TYPE_7_15_30_365 = FLAG_RECENT_7_DAY or FLAG_RECENT_15_DAY or
            FLAG_RECENT_30_DAY or FLAG_RECENT_365_DAY

    const val TYPE_3_7_15_30 = FLAG_RECENT_3_DAY or FLAG_RECENT_7_DAY or
            FLAG_RECENT_15_DAY or FLAG_RECENT_30_DAY

    const val TYPE_1_7_15 = FLAG_RECENT_1_DAY or FLAG_RECENT_7_DAY or
            FLAG_RECENT_15_DAY

    const val TYPE_1_7_30 = FLAG_RECENT_1_DAY or FLAG_RECENT_7_DAY or
            FLAG_RECENT_30_DAY

    const val TYPE_1_3_7_15_30 = FLAG_RECENT_1_DAY or FLAG_RECENT_3_DAY or
            FLAG_RECENT_7_DAY or FLAG_RECENT_15_DAY or FLAG_RECENT_30_DAY

    const val TYPE_7_30_90 = FLAG_RECENT_7_DAY or
            FLAG_RECENT_30_DAY or FLAG_RECENT_90_DAY

    const val TYPE_7_15_30 = FLAG_RECENT_7_DAY or FLAG_RECENT_15_DAY or
            FLAG_RECENT_30_DAY

    const val TYPE_1_7_15_30 = FLAG_RECENT_1_DAY or FLAG_RECENT_7_DAY or FLAG_RECENT_15_DAY or
            FLAG_RECENT_30_DAY

    /**
     * For example this equals 0x04 | 0x10 | 0x100 = 0x114.
     */
    const val TYPE_7_30_60 = FLAG_RECENT_7_DAY or FLAG_RECENT_30_DAY or FLAG_RECENT_60_DAY


    /**
     * mutableMapOf gives a LinkedHashMap, so dateGenerate iterates in the insertion order below,
     * with 60 days last.
     */
    private val mFlagDateMap = mutableMapOf<Int, DateModel>()

    init {
        mFlagDateMap[FLAG_RECENT_1_DAY] = DateModel.RECENT_YESTERDAY
        mFlagDateMap[FLAG_RECENT_3_DAY] = DateModel.RECENT_3_DAY
        mFlagDateMap[FLAG_RECENT_7_DAY] = DateModel.RECENT_7_DAY
        mFlagDateMap[FLAG_RECENT_15_DAY] = DateModel.RECENT_15_DAY
        mFlagDateMap[FLAG_RECENT_30_DAY] = DateModel.RECENT_30_DAY
        mFlagDateMap[FLAG_RECENT_90_DAY] = DateModel.RECENT_90_DAY
        mFlagDateMap[FLAG_RECENT_180_DAY] = DateModel.RECENT_180_DAY
        mFlagDateMap[FLAG_RECENT_365_DAY] = DateModel.RECENT_365_DAY
        mFlagDateMap[FLAG_RECENT_60_DAY] = DateModel.RECENT_60_DAY
    }

    /**
     * Returns null when the span differs from dateType or no preset in supportDateType has that
     * day count; e.g. a 7-day span with dateType 7 and TYPE_1_7_30 gives RECENT_7_DAY, but a 3-day
     * span with dateType 3 and the same mask gives null.
     */
    fun adjustDate(
        startDate: String, endDate: String, dateType: Int, supportDateType: Int
    ): DateModel? {
        val currentDateType = getDateType(startDate, endDate)
        if (currentDateType == null || currentDateType != dateType) {
            return null
        }
        // 本日期类型是否在支持的时间内
        val collection = DateModel.values().filter { hasFlag(supportDateType, it.flag) }
        // Day counts are unique across DateModel, so at most one entry can match.
        val model = collection.find {
            it.dateType == dateType
        }
        KhLog.e("QuickAccessManager==> adjustDate =  $model")
        return model
    }

    /**
     * 计算日期区间包含的天数，为 0 时返回 null
     */
    fun getDateType(startDate: String, endDate: String): Int? {
        // Returns null only when getDateDays2 yields -1; any other result plus one is returned as
        // is.
        val dateType = DateUtils.getDateDays2(startDate, endDate) + 1
        if (dateType == 0) {
            return null
        }
        return dateType
    }


    fun dateGenerate(
        dateType: Int, addUnLimitAtFirst: Boolean = true,
        addCustomAtLast: Boolean = false
    ): List<DateBean> {
        val list = mutableListOf<DateBean>()
        mFlagDateMap.forEach { (key, value) ->
            if (hasFlag(dateType, key)) {
                list.add(DateBean(value.startDate, value.endDate, value.desc))
            }
        }

        if (addUnLimitAtFirst) {
            list.add(0, DateBean(null, null, "不限"))
        }

        if (addCustomAtLast) {
            list.add(DateBean(null, null, "自定义"))
        }

        return list
    }

    /**
     * 检查两个位掩码
     */
    fun hasFlag(type: Int, flag: Int): Boolean {
        // Every bit of flag must be set in type, so a zero flag always matches.
        return (type and flag) == flag
    }
}
