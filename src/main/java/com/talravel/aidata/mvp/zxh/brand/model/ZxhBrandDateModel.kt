/*
 * Keeps two fixed ranges, the last 7 and last 30 days ending yesterday, and finds them by label,
 * by start and end dates, or by index.
 */
package com.talravel.aidata.mvp.zxh.brand.model

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils

object ZxhBrandDateModel {

    private val mDateList = mutableListOf<DateBean>()

    init {
        // Dates are computed once, when the object is first used; later calls see the same values.
        mDateList.add(DateBean(DateUtils.getDate(-7), DateUtils.getYesterdayDate(), "近7天"))
        mDateList.add(DateBean(DateUtils.getDate(-30), DateUtils.getYesterdayDate(), "近30天"))
    }

    fun getDateList(): List<DateBean> {
        return mDateList
    }

    fun getDateByDesc(date: String): DateBean? =mDateList.firstOrNull {
        it.desc == date
    }

    fun getDateDesc(startDate: String, endDate: String): String {
        // Gives an empty string when no range matches both dates.
        return mDateList.firstOrNull {
            it.startDate == startDate && it.endDate == endDate
        }?.desc ?: ""
    }

    /**
     * 返回起止日期匹配项的索引，未找到时返回 -1
     */
    fun getDateIndex(startDate: String, endDate: String): Int {
        return mDateList.indexOfFirst {
            it.startDate == startDate && it.endDate == endDate
        }
    }

    /**
     * For example "近7天" gives 0, "近30天" gives 1 and an unknown label -1.
     */
    fun getDateIndex(dateDesc: String): Int {
        return mDateList.indexOfFirst {
            it.desc == dateDesc
        }
    }

    /**
     * A null dateBean is compared as a null start date, so it returns -1 unless an entry's start
     * date is null.
     */
    fun getDateIndex(dateBean: DateBean?): Int {
        return mDateList.indexOfFirst {
            it.startDate == dateBean?.startDate && it.endDate == dateBean.endDate
        }
    }
}
