/*
 * Holds the preset date ranges for goods detail screens, each ending yesterday, and maps between a
 * range, its description text and its list position.
 */
package com.talravel.aidata.mvp.zxh.goods.model

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils

object ZxhGoodsDetailDateModel {

    private val mDateList: MutableList<DateBean> = arrayListOf()

    /**
     * Runs once, on first access to the object, so the dates stay as they were computed then.
     */
    init {
        mDateList.add(DateBean(DateUtils.getDate(-7), DateUtils.getYesterdayDate(), "近7天"))
        mDateList.add(DateBean(DateUtils.getDate(-30), DateUtils.getYesterdayDate(), "近30天"))
        mDateList.add(DateBean(DateUtils.getDate(-90), DateUtils.getYesterdayDate(), "近90天"))
    }

    /**
     * Returns the backing list itself, so edits by callers change every later lookup.
     */
    fun getDateList(): MutableList<DateBean> {
        return mDateList
    }

    fun getDateByDesc(date: String): DateBean? {
        return mDateList.firstOrNull { it.desc == date }
    }

    fun getDateDesc(startDate: String, endDate: String): String {
        return mDateList.firstOrNull { it.startDate == startDate && it.endDate == endDate }?.desc
            ?: ""
    }

    /**
     * Returns -1 when no range matches, whereas getDateDesc returns an empty string instead.
     */
    fun getDateIndex(startDate: String, endDate: String): Int {
        return mDateList.indexOfFirst { it.startDate == startDate && it.endDate == endDate }
    }

    fun getDateIndex(dateDesc: String): Int {
        return mDateList.indexOfFirst { it.desc == dateDesc }
    }

    fun getDateIndex(dateBean: DateBean?): Int {
        return mDateList.indexOfFirst { it.startDate == dateBean?.startDate && it.endDate == dateBean?.endDate }
    }
}
