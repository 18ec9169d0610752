/*
 * Builds fixed day, week and month ranges as SaleTimeModel objects and hands them out as objects
 * or as display titles. The lists are filled in init when the object is first used, so they stay
 * tied to the date of that first use. For "月", "周" and "日", both getters read the same lists in
 * the same order, so a title's position matches its model's position.
 */
package com.talravel.aidata.mvp.zhikuan.top.model

import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.utils.DateUtils.getDate
import com.talravel.aidata.utils.DateUtils.getMonth
import com.talravel.aidata.utils.DateUtils.getMonthLastDate
import com.talravel.aidata.utils.DateUtils.getTimestamp
import com.talravel.aidata.utils.DateUtils.getWeek
import java.util.Calendar

object ZkDateFilterModel {

    /**
     * These are shared, mutable lists. Every entry is built from the end date, 0, the start date
     * and a title.
     */
    val mDateList = ArrayList<SaleTimeModel>()
    val mWeekList = ArrayList<SaleTimeModel>()
    val mMonthList = ArrayList<SaleTimeModel>()

    init {
        //近n日
        var day = 1
        mDateList.add(SaleTimeModel(getDate(-1), 0, getDate(-1),"昨日"))
        day = 7
        mDateList.add(SaleTimeModel(getDate(-1), 0, getDate(-day), "近${day}日"))
        day = 15
        mDateList.add(SaleTimeModel(getDate(-1), 0, getDate(-day), "近${day}日"))
        day = 30
        mDateList.add(SaleTimeModel(getDate(-1), 0, getDate(-day), "近${day}日"))

        //近n周
        val week = getWeek(getDate(-1))
        // When getWeek(getDate(-1)) equals Calendar.SUNDAY, the four ranges are getDate(-7) to
        // getDate(-1), then -14 to -8, down to -28 to -22. These titles join the two dates with a
        // dash.
        if (week == Calendar.SUNDAY) {
            for (i in 1..4) {
                val weekBeginDate = getDate((-7 - (i - 1) * 7))
                val weekEndDate = getDate((-1 - (i - 1) * 7))
                val weekTitle = "${weekBeginDate}-${weekEndDate}"

                mWeekList.add(SaleTimeModel(weekEndDate, 0, weekBeginDate, weekTitle))
            }
        } else {
            // Otherwise the offsets come from week. For week 3 and i = 2, the range is getDate(-9)
            // to getDate(-3), and each later i moves both ends back 7 days.
            for (i in 2..5) {
                val weekBeginDate = getDate((-week + 1) - (i - 1) * 7)
                val weekEndDate = getDate((-week + 7) - (i - 1) * 7)
                val weekTitle = "${weekBeginDate} 至 ${weekEndDate}"

                mWeekList.add(SaleTimeModel(weekEndDate, 0, weekBeginDate, weekTitle))
            }
        }

        //近n月
        val timestamp = getTimestamp("2022年05月", "yyyy年MM月")
        for (i in 0..5) {
            val monthLastDate = getMonthLastDate(-i)
            val monthFirstDate = getMonth(-i - 1)
            val showMonthFirstDate = getMonth(-i - 1, "yyyy年MM月")

            // A month whose first-month title parses earlier than the fixed 2022年05月 cutoff is
            // skipped, so the list can hold fewer than six entries.
            if (getTimestamp(showMonthFirstDate, "yyyy年MM月") < timestamp) {
                continue
            }

            mMonthList.add(SaleTimeModel(monthLastDate, 0, "${monthFirstDate}-01", showMonthFirstDate))
        }
    }

    /**
     * Returns the shared list itself, not a copy. Any type other than the three keys falls back to
     * the day list.
     */
    fun getOriginDateList(type:String) : ArrayList<SaleTimeModel> {
        return when(type) {
            "月" -> mMonthList
            "周" -> mWeekList
            "日" -> mDateList
            else -> mDateList
        }
    }

    /**
     * Returns titles in list order, with null titles turned into empty strings. Unlike
     * getOriginDateList, an unknown type gives an empty list.
     */
    fun getDateList(type:String) : ArrayList<String> {
        val list = ArrayList<String>()
         when(type) {
            "月" -> {
                mMonthList.forEach {
                    list.add(it.title ?: "")
                }
            }
            "周" -> {
                mWeekList.forEach {
                    list.add(it.title ?: "")
                }
            }
            "日" -> {
                mDateList.forEach {
                    list.add(it.title ?: "")
                }
            }
        }

        return list
    }

}
