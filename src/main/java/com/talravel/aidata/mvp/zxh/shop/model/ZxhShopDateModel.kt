/*
 * Keeps one process-wide list of three date ranges, each starting 7, 30 or 90 days back and ending
 * yesterday, and maps between a range's description, its start and end dates, and its position in
 * that list. The list is built once on first access and never rebuilt. Every lookup scans in
 * insertion order and returns null, "" or -1 when nothing matches.
 */
package com.talravel.aidata.mvp.zxh.shop.model

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils

object ZxhShopDateModel {

    private val mDateList = mutableListOf<DateBean>()

    init {
        // Add order fixes the indexes: 7 days is 0, 30 days is 1 and 90 days is 2.
        mDateList.add(DateBean(DateUtils.getDate(-7), DateUtils.getYesterdayDate(), "近7天"))
        mDateList.add(DateBean(DateUtils.getDate(-30), DateUtils.getYesterdayDate(), "近30天"))
        mDateList.add(DateBean(DateUtils.getDate(-90), DateUtils.getYesterdayDate(), "近90天"))


    }


    /**
     * 获取日期数据
     */
    fun getDateList(): List<DateBean> {
        // Returns the shared list itself, not a copy.
        return mDateList
    }


    /**
     * 根据dateDesc获取DateBean
     */
    fun getDateByDesc(date: String): DateBean? {
        mDateList.forEach {
            if (it.desc == date) {
                return it
            }
        }
        return null
    }

    /**
     * 根据开始日期与结束日期获取日期描述
     */
    fun getDateDesc(startDate: String, endDate: String): String {
        return mDateList.find {
            it.startDate == startDate && it.endDate == endDate
        }?.desc ?: ""
    }

    /**
     * 根据开始日期与结束日期获取时间下标
     */
    fun getDateIndex(startDate: String, endDate: String): Int {
        for ((index, dateBean) in mDateList.withIndex()) {
            if (dateBean.startDate == startDate && dateBean.endDate == endDate) {
                return index
            }
        }
        return -1
    }

    /**
     * 根据时间名称获取时间的下标
     */
    fun getDateIndex(dateDesc: String): Int {
        mDateList.forEachIndexed { index, dateBean ->
            if (dateBean.desc == dateDesc) {
                return index
            }
        }
        return -1
    }

    /**
     * 根据时间对象获取下标
     */
    fun getDateIndex(dateBean: DateBean?): Int {
        mDateList.forEachIndexed { index, dateDesc ->
            if (dateDesc.startDate == dateBean?.startDate && dateDesc.endDate == dateBean?.endDate) {
                return index
            }
        }
        return -1
    }


}
