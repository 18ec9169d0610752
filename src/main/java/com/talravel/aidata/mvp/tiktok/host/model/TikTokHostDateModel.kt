/*
 * Keeps a fixed, ordered list of four labelled date ranges, each ending yesterday, and looks
 * entries up by label or by exact start and end dates. The list is filled once when the object is
 * first used, so its dates stay as computed then.
 */
package com.talravel.aidata.mvp.tiktok.host.model

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils

object TikTokHostDateModel {

    private val mDateList = mutableListOf<DateBean>()

    init {
        mDateList.add(DateBean(DateUtils.yesterdayDate,DateUtils.yesterdayDate,"昨日"))
        mDateList.add(DateBean(DateUtils.getDate(-7),DateUtils.yesterdayDate,"近7天"))
        mDateList.add(DateBean(DateUtils.getDate(-30),DateUtils.yesterdayDate,"近30天"))
        mDateList.add(DateBean(DateUtils.getDate(-90),DateUtils.yesterdayDate,"近90天"))
    }

    val dateList: List<DateBean>
        get() = mDateList

    fun getDateByDesc(date:String): DateBean? {
        return mDateList.find { it.desc==date }
    }

    fun getDateDesc(startDate:String,endDate:String):String{
        // Returns an empty string when no range matches both dates exactly.
        return mDateList.find { it.startDate==startDate&&it.endDate==endDate }?.desc?:""
    }

    fun getDateIndex(startDate:String,endDate:String):Int{
        // Gives -1 when no entry matches, as do the other index lookups.
        return mDateList.indexOfFirst { it.startDate==startDate&&it.endDate==endDate }
    }

    fun getDateIndex(dateDesc:String):Int{
        return mDateList.indexOfFirst { it.desc==dateDesc }
    }

    fun getDateIndex(dateBean: DateBean?):Int{
        return mDateList.indexOfFirst { it.startDate==dateBean?.startDate&&it.endDate==dateBean?.endDate }
    }


}
