/*
 * Builds fixed lists of ranking time ranges once and serves them to a two-level picker. The first
 * level is a set of labels chosen by the bits of a data type, and the second level is the ranges
 * under each label. getFirstDateList and getSecondDateListMap turn a data type into labels and
 * titles. getSecondDate and getSecondDatePosition convert between a picked position and a range,
 * and getFirstDateType finds the label for a start/end pair. Results are cached per data type in
 * SparseArrays.
 */
package com.talravel.aidata.mvp.zhikuan.top.model

import android.util.SparseArray
import androidx.collection.ArrayMap
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.utils.DateUtils

/**
 * Each TYPE_ constant is one distinct bit from 0x01 to 0x40, so combinations are made with or:
 * TYPE_WEEK_MONTH is 0x06, TYPE_ALL_WITH_CUSTOM is 0x3F and TYPE_ALL_WITH_RECENT is 0x5F.
 */
object ZkDate {
    /**
     * 日节
     */
    const val TYPE_TODAY = 0x01

    /**
     * 周节
     */
    const val TYPE_WEEKEND = 0x02

    /**
     * 月节
     */
    const val TYPE_MONTH = 0x04

    /**
     * 季节
     */
    const val TYPE_SEASON = 0x08

    /**
     * 活动
     */
    const val TYPE_ACTIVITY = 0x10


    /**
     * 自定义
     */
    const val TYPE_CUSTOM = 0x20

    /**
     * 近期
     */
    const val TYPE_RECENT = 0x40

    /**
     * 日、周、月
     */
    const val TYPE_TODAY_WEEK_MONTH = TYPE_TODAY or TYPE_WEEKEND or TYPE_MONTH

    /**
     * 周、月
     */
    const val TYPE_WEEK_MONTH = TYPE_WEEKEND or TYPE_MONTH

    /**
     * 周月季
     */
    const val TYPE_WEEK_MONTH_SEASON = TYPE_WEEKEND or TYPE_MONTH or TYPE_SEASON

    /**
     * 日周月季活动自定义
     */
    const val TYPE_ALL_WITH_CUSTOM =
        TYPE_TODAY or TYPE_WEEKEND or TYPE_MONTH or TYPE_SEASON or TYPE_ACTIVITY or TYPE_CUSTOM

    /**
     * 日周月季活动近期
     */
    const val TYPE_ALL_WITH_RECENT =
        TYPE_TODAY or TYPE_WEEKEND or TYPE_MONTH or TYPE_SEASON or TYPE_ACTIVITY or TYPE_RECENT

    /**
     * 周月季活动近期
     */
    const val TYPE_NO_TODAY_WITH_RECENT = TYPE_WEEKEND or TYPE_MONTH or TYPE_SEASON or TYPE_ACTIVITY or TYPE_RECENT

    private val mDateList: MutableList<SaleTimeModel> = ArrayList()


    private val mWeekList: MutableList<SaleTimeModel> = ArrayList()

    /**
     * 最早可选的 2022年五月
     */
    private val mMonthList: MutableList<SaleTimeModel> = ArrayList()


    private val mSeasonList: MutableList<SaleTimeModel> = ArrayList()

    /**
     * Replaced as a whole by setActivityList, and empty until that is called.
     */
    private val mActivitiesList: MutableList<SaleTimeModel> = ArrayList()

    private val mRecentList: MutableList<SaleTimeModel> = ArrayList()

    /**
     * Runs when the object is first accessed, so every range is relative to that day and is not
     * recomputed later.
     */
    init {
        initDateData()
    }

    private fun initDateData() {

        //日期选择（昨日、近7日、近15日、近30日）
        mDateList.add(SaleTimeModel(DateUtils.getDate(-1), 0, DateUtils.getDate(-1), "昨日"))//前一天
        mDateList.add(SaleTimeModel(DateUtils.getDate(-1), 0, DateUtils.getDate(-7), "近7日"))
        mDateList.add(SaleTimeModel(DateUtils.getDate(-1), 0, DateUtils.getDate(-15), "近15日"))
        mDateList.add(SaleTimeModel(DateUtils.getDate(-1), 0, DateUtils.getDate(-30), "近30日"))
        //周日期选择
        val week = DateUtils.getWeek(DateUtils.getDate(-1))
        // A result of 1 (Sunday, per the comment) lets the first week end at yesterday itself.
        if (week == 1) {
            //周日
            repeat(4) {
                // With it = 0 the range is getDate(-7) to getDate(-1), seven days inclusive, and
                // each later it moves both ends back 7 days.
                val startTime = DateUtils.getDate(-1 - 6 - it * 7)
                val endTime = DateUtils.getDate(-1 - it * 7)
                mWeekList.add(SaleTimeModel(endTime, 0, startTime, "$startTime-$endTime"))
            }
        } else {
            // 跳过本周，取之前的四个整周
            repeat(4) {
                // For example, week = 3 gives getDate(-9) to getDate(-3) for it = 0 and
                // getDate(-30) to getDate(-24) for it = 3; the first range always ends at
                // getDate(-week).
                val startTime = DateUtils.getDate(-week + 1 - (it + 1) * 7)
                val endTime = DateUtils.getDate(-week + 7 - (it + 1) * 7)
                mWeekList.add(SaleTimeModel(endTime, 0, startTime, "$startTime 至 $endTime"))
            }
        }

        // 月日期选择
        val latestTimeStamp = DateUtils.getTimestamp("2022年05月", "yyyy年MM月")

        // Tries six months back and keeps only those whose label parses at or after
        // latestTimeStamp, so the list can hold fewer than six entries.
        repeat(6) {
            val monthLastDate = DateUtils.getMonthLastDate(-it)
            val firstDate = DateUtils.getMonth(-1 - it)
            val dateStr =
                DateUtils.getMonth(-1 - it, "yyyy年MM月")
            if (DateUtils.getTimestamp(dateStr, "yyyy年MM月") >= latestTimeStamp) {
                mMonthList.add(SaleTimeModel(monthLastDate, 0, "$firstDate-01", dateStr))
            }
        }
    }

    //一层缓存
    private val mFirstDateListCache = SparseArray<List<String>>()

    /**
     * Labels come out in a fixed order (day, week, month, season, activity, custom, recent) for
     * each bit that is set; for example, TYPE_WEEK_MONTH gives [周榜, 月榜]. The list is cached per
     * dataType.
     */
    fun getFirstDateList(dataType: Int): List<String> {
        return mFirstDateListCache.get(dataType) ?: let {
            val list = arrayListOf<String>()
            if (hasType(dataType, TYPE_TODAY)) {
                list.add("日榜")
            }

            if (hasType(dataType, TYPE_WEEKEND)) {
                list.add("周榜")
            }

            if (hasType(dataType, TYPE_MONTH)) {
                list.add("月榜")
            }

            if (hasType(dataType, TYPE_SEASON)) {
                list.add("季榜")
            }

            if (hasType(dataType, TYPE_ACTIVITY)) {
                list.add("活动榜")
            }

            if (hasType(dataType, TYPE_CUSTOM)) {
                list.add("自定义")
            }

            if (hasType(dataType, TYPE_RECENT)) {
                list.add("近期")
            }
            mFirstDateListCache.put(dataType, list)
            list
        }
    }


    private val mSecondDateMapCache = SparseArray<Map<String, List<String>>>()

    /**
     * Titles are copied when the map is first built and cached per dataType, so a later
     * setActivityList does not change activity titles already cached. The custom label always maps
     * to an empty list.
     */
    fun getSecondDateListMap(dataType: Int): Map<String, List<String>> {
        return mSecondDateMapCache.get(dataType) ?: let {
            val map = ArrayMap<String, List<String>>()
            if (hasType(dataType, TYPE_TODAY)) {
                map["日榜"] = getDateTitleList(mDateList)
            }

            if (hasType(dataType, TYPE_WEEKEND)) {
                map["周榜"] = getDateTitleList(mWeekList)
            }

            if (hasType(dataType, TYPE_MONTH)) {
                map["月榜"] = getDateTitleList(mMonthList)
            }

            if (hasType(dataType, TYPE_SEASON)) {
                map["季榜"] = getDateTitleList(mSeasonList)
            }

            if (hasType(dataType, TYPE_ACTIVITY)) {
                map["活动榜"] = getDateTitleList(mActivitiesList)
            }

            if (hasType(dataType, TYPE_CUSTOM)) {
                map["自定义"] = listOf()
            }
            if (hasType(dataType, TYPE_RECENT)) {
                map["近期"] = getDateTitleList(mRecentList)
            }
            mSecondDateMapCache.put(dataType, map)
            map
        }
    }

    /**
     * Drops null or blank titles, so title indexes match getSecondDate positions only when nothing
     * was dropped.
     */
    private fun getDateTitleList(dateList: List<SaleTimeModel>): List<String> {
        return dateList.filter { it.title != null && !it.title.isNullOrBlank() }.map { it.title!! }
    }


    /**
     * An unknown label or an out-of-range position returns null.
     */
    fun getSecondDate(firstItem: String, secondItemPosition: Int): SaleTimeModel? {
        val dateList = when (firstItem) {
            "日榜" -> mDateList
            "周榜" -> mWeekList
            "月榜" -> mMonthList
            "季榜" -> mSeasonList
            "活动榜" -> mActivitiesList
            "近期" -> mRecentList
            else -> listOf()
        }
        return dateList.getOrNull(secondItemPosition)
    }


    /**
     * Keeps the text before the first space, so "a b c" becomes "a"; input with no space is
     * returned unchanged.
     */
    fun processDate(date: String): String {
        return if (date.contains(" ")) {
            date.split(" ")[0]
        } else {
            date
        }
    }

    /**
     * Refills the same list instance, so maps from getSecondRealDateListMap see the new
     * activities.
     */
    fun setActivityList(activitiesList: List<SaleTimeModel>) {
        mActivitiesList.clear()
        mActivitiesList.addAll(activitiesList)
    }

    /**
     * Returns the index of the first range matching both strings, or -1 when nothing matches or
     * the label is unknown.
     */
    fun getSecondDatePosition(firstItem: String, mStartDate: String, mEndDate: String): Int {
        val dateList = when (firstItem) {
            "日榜" -> mDateList
            "周榜" -> mWeekList
            "月榜" -> mMonthList
            "季榜" -> mSeasonList
            "活动榜" -> mActivitiesList
            "近期" -> mRecentList
            else -> listOf()
        }

        dateList.forEachIndexed { idx, saleTimeModel ->
            if (saleTimeModel.startDate == mStartDate && saleTimeModel.endDate == mEndDate) {
                return idx
            }
        }

        return -1
    }

    private val mSecondRealDateMapCache = SparseArray<Map<String, List<SaleTimeModel>>>()

    /**
     * Maps each label to the live list, not a copy, and has no custom entry, so getFirstDateType
     * skips that label.
     */
    fun getSecondRealDateListMap(dataType: Int): Map<String, List<SaleTimeModel>> {
        return mSecondRealDateMapCache.get(dataType) ?: let {
            val map = ArrayMap<String, List<SaleTimeModel>>()
            if (hasType(dataType, TYPE_TODAY)) {
                map["日榜"] = mDateList
            }

            if (hasType(dataType, TYPE_WEEKEND)) {
                map["周榜"] = mWeekList
            }

            if (hasType(dataType, TYPE_MONTH)) {
                map["月榜"] = mMonthList
            }

            if (hasType(dataType, TYPE_SEASON)) {
                map["季榜"] = mSeasonList
            }

            if (hasType(dataType, TYPE_ACTIVITY)) {
                map["活动榜"] = mActivitiesList
            }
            if (hasType(dataType, TYPE_RECENT)) {
                map["近期"] = mRecentList
            }
            mSecondRealDateMapCache.put(dataType, map)
            map
        }
    }


    /**
     * Labels are searched in getFirstDateList order, so if ranges under two labels match, the
     * earlier label wins; null means no match.
     */
    fun getFirstDateType(dateType: Int, startDate: String, endDate: String): Pair<String, SaleTimeModel>? {
        val firstDateList = getFirstDateList(dateType)
        val secondRealDateList = getSecondRealDateListMap(dateType)
        for (firstType in firstDateList) {
            val secondList = secondRealDateList[firstType] ?: continue
            for (secondDate in secondList) {
                if (secondDate.startDate == startDate && secondDate.endDate == endDate) {
                    return firstType to secondDate
                }
            }
        }

        return null
    }

    /**
     * True only when every bit of type is set: hasType(0x06, 0x02) is true, hasType(0x02, 0x06) is
     * false, and type 0 always passes.
     */
    fun hasType(dateType: Int, type: Int): Boolean {
        return (dateType and type) == type
    }
}
