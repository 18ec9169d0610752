/*
 * Keeps a fixed list of two date ranges, built once on first use, and finds an entry by its start
 * and end dates or by its description. Index lookups return -1 when nothing matches.
 */
package com.talravel.aidata.mvp.zxh.host.model

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils

object ZxhHostDateModel {

    val dateList: List<DateBean>
        get() = mDateList
    private val mDateList: MutableList<DateBean> = mutableListOf()


    fun getDateIndex(startDate: String, endDate: String): Int {
        return mDateList.indexOfFirst { startDate == it.startDate && endDate == it.endDate }
    }

    fun getDateIndex(dateBean: DateBean?): Int {
        return mDateList.indexOfFirst { dateBean?.startDate == it.startDate && dateBean?.endDate == it.endDate }
    }

    /**
     * Gives an empty string, not null, when no range matches.
     */
    fun getDateDesc(startDate: String, endDate: String): String {
        return mDateList.find {
            it.startDate == startDate && it.endDate == endDate
        }?.desc ?: ""
    }

    fun getDateByDesc(date: String): DateBean? {
        mDateList.forEach {
            if (it.desc == date) {
                return it
            }
        }
        return null
    }

    fun getDateIndex(dateDesc: String): Int {
        return mDateList.indexOfFirst { dateDesc == it.desc }
    }

    /**
     * The order of the adds sets the indexes: the range starting at getDate(-7) is 0 and the one
     * starting at getDate(-30) is 1. Both end yesterday.
     */
    init {
        mDateList.add(
                DateBean(DateUtils.getDate(-7),
                DateUtils.getYesterdayDate(),
                "\u8fd17\u5929")
        )
        mDateList.add(
                DateBean(DateUtils.getDate(-30),
                DateUtils.getYesterdayDate(),
                "\u8fd130\u5929")
        )
    }
}
