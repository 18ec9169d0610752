/*
 * Each entry pairs a recent-day preset with start and end date strings from DateUtils, a day
 * count, a display label and one DateParseHelper flag bit. DateParseHelper maps flags to these
 * entries and matches the day count in adjustDate.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path

import com.talravel.aidata.utils.DateUtils

/**
 * 枚举保存日期
 */
enum class DateModel(val startDate: String, val endDate: String, val dateType: Int,val desc : String,val flag :Int) {
    /**
     * All dates are computed once, when the enum is first initialized, and keep those values for
     * the rest of the process.
     */
    RECENT_YESTERDAY(DateUtils.getDate(-1), DateUtils.yesterdayDate, 1, "昨日",  flag = DateParseHelper.FLAG_RECENT_1_DAY),
    RECENT_3_DAY(DateUtils.getDate(-3), DateUtils.yesterdayDate, 3, "近3天",  DateParseHelper.FLAG_RECENT_3_DAY),
    RECENT_7_DAY(DateUtils.getDate(-7), DateUtils.yesterdayDate, 7, "近7天", DateParseHelper.FLAG_RECENT_7_DAY),
    RECENT_15_DAY(DateUtils.getDate(-15), DateUtils.yesterdayDate, 15, "近15天",  DateParseHelper.FLAG_RECENT_15_DAY),
    RECENT_30_DAY(DateUtils.getDate(-30), DateUtils.yesterdayDate, 30, "近30天",  DateParseHelper.FLAG_RECENT_30_DAY),
    RECENT_90_DAY(DateUtils.getDate(-90), DateUtils.yesterdayDate, 90, "近90天",  DateParseHelper.FLAG_RECENT_90_DAY),
    RECENT_180_DAY(DateUtils.getDate(-180), DateUtils.yesterdayDate, 180, "近180天",  DateParseHelper.FLAG_RECENT_180_DAY),
    RECENT_365_DAY(DateUtils.getDate(-365), DateUtils.yesterdayDate, 365, "近一年",  DateParseHelper.FLAG_RECENT_365_DAY),
    RECENT_60_DAY(DateUtils.getDate(-60), DateUtils.yesterdayDate, 60, "近60天",  DateParseHelper.FLAG_RECENT_60_DAY)
}
