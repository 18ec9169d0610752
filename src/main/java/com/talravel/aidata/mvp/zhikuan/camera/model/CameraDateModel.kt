/*
 * Builds five fixed date-range options once at construction and finds one by label or by exact
 * start and end dates; 不限 sets only its label, and 自定义 uses empty date strings.
 */
package com.talravel.aidata.mvp.zhikuan.camera.model

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils

class CameraDateModel {

    private val mDateList = mutableListOf<DateBean>()
    /**
     * Built on the first lookup, after init has already filled the list.
     */
    private val mDateMap by lazy {
        mDateList.associateBy { it.desc }
    }

    init {
        mDateList.add(DateBean(desc = "不限"))

        mDateList.add(DateBean(DateUtils.getDate(-7), DateUtils.getYesterdayDate(), "近7日"))
        mDateList.add(DateBean(DateUtils.getDate(-15), DateUtils.getYesterdayDate(), "近15日"))
        mDateList.add(DateBean(DateUtils.getDate(-30), DateUtils.getYesterdayDate(), "近30日"))
        mDateList.add(DateBean("", "", "自定义"))
    }


    fun getDateList(): List<DateBean> {
        return mDateList
    }

    fun getDateByDesc(desc: String): DateBean? {
        return mDateMap[desc]
    }

    fun getDate(startDate: String, endDate: String): DateBean? {
        // Returns the first match in list order, or null.
        return mDateList.firstOrNull {
            it.startDate == startDate && it.endDate == endDate
        }
    }
}
