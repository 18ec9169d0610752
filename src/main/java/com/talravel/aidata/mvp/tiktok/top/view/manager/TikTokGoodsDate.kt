/*
 * Builds fixed lists of date ranges once, when the object is first used: single days, weeks,
 * months, quarters, years and recent spans, all relative to that day. An activity list supplied
 * later through setActivityList joins them, and together they feed a two-level date picker.
 * Callers pass a bit-flag dataType: getFirstDateList gives the first-level labels it enables, and
 * getSecondDateListMap gives the titles under each. getSecondDate, getSecondDatePosition and
 * getFirstDateType convert between picker positions, labels and SaleTimeModel ranges. Results per
 * dataType are kept in SparseArray caches, and the exact value TYPE_NO_TWO_DAYS is handed to
 * TiktokNoRecentTwoDaysDate by the list and position lookups.
 */
package com.talravel.aidata.mvp.tiktok.top.view.manager

import android.util.Log
import android.util.SparseArray
import androidx.collection.ArrayMap
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.utils.DateUtils

/**
 * 日期选择
 */
object TikTokGoodsDate {
    /**
     * Except for mActivitiesList, each list here is filled only by initDateData, which runs once
     * from init, so the ranges stay tied to the day the object was first loaded.
     */
    private var mDateList = ArrayList<SaleTimeModel>()
    private var mWeekList = ArrayList<SaleTimeModel>()
    private var mMonthList = ArrayList<SaleTimeModel>()
    private var mSeasonList = ArrayList<SaleTimeModel>()
    private var mYearList = ArrayList<SaleTimeModel>()
    /**
     * Starts empty and is filled only by setActivityList, so lookups made before that call find no
     * activity entries.
     */
    private var mActivitiesList = ArrayList<SaleTimeModel>()
    private var mRecentList = ArrayList<SaleTimeModel>()

    /**
     * These caches are keyed by the dataType value alone and isTop is not part of the key, so
     * whichever label spelling (榜 or 按) is built first for a type is what later calls get.
     */
    private val mFirstDateListCache = SparseArray<List<String>>()
    private val mSecondDateMapCache = SparseArray<Map<String, List<String>>>()
    /**
     * Shared by getSecondRealDateListMap and getSecondRealDateListMapWithoutTop, although the two
     * build maps with different keys (日榜 versus 按日).
     */
    private val mSecondRealDateMapCache = SparseArray<Map<String, List<SaleTimeModel>>>()

    /**
     * Each base type is a single bit so types can be combined with or and tested with hasType;
     * recent uses bit 6 and year uses bit 7.
     */
    const val TYPE_TODAY = 1 shl 0         //日，今天
    const val TYPE_WEEKEND = 1 shl 1       //周，近7天
    const val TYPE_MONTH = 1 shl 2         //近30天
    const val TYPE_RECENT = 1 shl 6              //近期
    const val TYPE_ACTIVITY = 1 shl 4            //活动榜
    const val TYPE_CUSTOM = 1 shl 5              //自定义
    const val TYPE_WEEK_MONTH = TYPE_WEEKEND or TYPE_MONTH  //可选日期(周，近30天)
    const val TYPE_SEASON = 1 shl 3       // 近90天
    const val TYPE_WEEK_MONTH_SEASON = TYPE_WEEK_MONTH or TYPE_SEASON   //可选日期(周，近30天，近90天)
    const val TYPE_YEAR = 1 shl 7                 //年
    /**
     * 0x5E sets bits 1, 2, 3, 4 and 6, that is TYPE_WEEKEND, TYPE_MONTH, TYPE_SEASON,
     * TYPE_ACTIVITY and TYPE_RECENT, without TYPE_TODAY; adding TYPE_TODAY gives
     * TYPE_ALL_WITH_RECENT, 0x5F.
     */
    const val TYPE_NO_TODAY_WITH_RECENT = 0x5E                                  //可选日期(近期)  不带当日
    const val TYPE_ALL_WITH_RECENT_WITHOUT_DAY = TYPE_WEEK_MONTH_SEASON or TYPE_RECENT or TYPE_YEAR or TYPE_ACTIVITY  //可选日期(活动) 不带当日

    /**
     * Only ever compared by equality at the top of the lookups, which then delegate to
     * TiktokNoRecentTwoDaysDate; its bits are never tested with hasType here.
     */
    const val TYPE_NO_TWO_DAYS = 0b000000000000000000000010111            //可选日期(不带近7天 近30天)

    const val TYPE_ALL_WITH_RECENT = TYPE_NO_TODAY_WITH_RECENT or TYPE_TODAY     //可选日期(近期)   带当日
    const val TYPE_ALL_WITH_CUSTOM =
        TYPE_TODAY or TYPE_WEEK_MONTH_SEASON or TYPE_ACTIVITY or TYPE_CUSTOM             //可选日期(活动榜 + 自定义)


    init {
        initDateData()
    }

    private fun initDateData() {
        mDateList.clear()
        var i = 0
        // Pre-increment makes i run 1..365, so the list holds the 365 days before today, newest
        // first, each a one-day range whose start, end and title are the same string.
        while (++i <= 365) {
            val day = -i
            val title = DateUtils.getDate(day)
            val startTime = DateUtils.getDate(day)
            val endTime = DateUtils.getDate(day)
            val saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
            mDateList.add(saleTimeModel)
        }

        // 昨天是星期几
        val yesterdayWeek = DateUtils.getWeek(DateUtils.getDate(-1))
        // Picks between two week layouts depending on whether DateUtils.getWeek reports 1 for
        // yesterday.
        val hasLastWeek = yesterdayWeek == 1
        // Offset boundary derived by comparing today with 2021-01-01; both week loops stop once a
        // whole week's offsets fall below it.
        val ableUseDaysNum = -DateUtils.compareDate(
            DateUtils.getDate(0),
            "2021-01-01"
        )
        Log.d("ableUseDaysNum", DateUtils.getDate(ableUseDaysNum))
        if (hasLastWeek) {
            var week = 0
            while (++week <= 104) {
                // Week 1 covers offsets -7 to -1, week 2 covers -14 to -8, and so on, up to 104
                // weeks.
                val daysFromToday = -7 - (week - 1) * 7
                val startTime = DateUtils.getDate(daysFromToday)
                val endTime = DateUtils.getDate(daysFromToday + 6)
                // The break needs both the start and the end offset below the boundary, so a week
                // straddling it is still added.
                if (daysFromToday < ableUseDaysNum && daysFromToday + 6 < ableUseDaysNum) {
                    break
                }
                val title = "$startTime 至 $endTime"
                val saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
                mWeekList.add(saleTimeModel)
            }
        } else {
            var week = 1
            // week starts at 1 and is pre-incremented, so the first pass already uses weekOffset
            // 7; with yesterdayWeek = 3 the first entry spans offsets -9 to -3, the next -16 to
            // -10, up to 104 entries.
            while (++week <= 105) {
                val weekOffset = (week - 1) * 7
                val startTime = DateUtils.getDate(-yesterdayWeek + 1 - weekOffset)
                val endTime = DateUtils.getDate(-yesterdayWeek + 7 - weekOffset)
                if (-yesterdayWeek + 1 - weekOffset < ableUseDaysNum && -yesterdayWeek + 7 - weekOffset < ableUseDaysNum) {
                    break
                }
                val title = "$startTime 至 $endTime"
                val saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
                mWeekList.add(saleTimeModel)
            }
        }
        var month = -1
        // Up to 24 entries, newest first; the loop stops right after adding the entry whose start
        // month is 2021-01, so that month is included.
        while (++month <= 23) {
            val endTime = DateUtils.getMonthLastDate(-month)
            val startMonth = DateUtils.getMonth(-month - 1)
            val startTime = "$startMonth-01"
            val title = DateUtils.getMonth(-month - 1, "yyyy年MM月").toString()
            val saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
            mMonthList.add(saleTimeModel)
            if (startMonth == "2021-01") {
                break
            }
        }
        var monthCount = 0
        val monthIndex = DateUtils.getOnlyMonth(0)
        while (++monthCount <= 8) {
            // 当前月在本季度中的位置(0~2)
            val monthInQuarter = (monthIndex - 1) % 3
            val endTime = DateUtils.getMonthLastDate((1 - monthCount) * 3 - monthInQuarter)
            val startMonthOffset = -monthCount * 3 - monthInQuarter
            val startMonth = DateUtils.getMonth(startMonthOffset)
            val beforeQuarterLastMonthIdx = DateUtils.getOnlyMonth(startMonthOffset)
            val yearNum = DateUtils.getOnlyYear(startMonthOffset)
            // Quarter number and year both come from the range's start month, so the title reads
            // as year + 年 + 一..四 + 季度.
            val seasonName = when (beforeQuarterLastMonthIdx) {
                in 1..3 -> "一"
                in 4..6 -> "二"
                in 7..9 -> "三"
                in 10..12 -> "四"
                else -> ""
            }
            val startTime = "$startMonth-01"
            val title = yearNum.toString() + "年" + seasonName + "季度"
            val saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
            mSeasonList.add(saleTimeModel)
            // At most 8 quarters; the loop ends early right after the quarter whose start month is
            // 2021-01.
            if (startMonth == "2021-01") {
                break
            }
        }

        var yearCount = -1
        // Three entries: the current year from 01-01 to yesterday, then the two previous full
        // years ending on 12-31.
        while (++yearCount <= 2) {
            val currentYear = DateUtils.getYear(-yearCount)
            val endTime = if (yearCount == 0) {
                DateUtils.getDate(-1)
            } else {
                "$currentYear-12-31"
            }
            val startTime = "$currentYear-01-01"
            val title = "$currentYear" + "年"
            val saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
            mYearList.add(saleTimeModel)
        }

        // Five fixed spans, all ending on getYesterdayDate(); after the one-day 昨日 entry, they
        // start at getDate(-3), getSevenBeforeDate(), getDate(-15) and getDate(-30).
        var startTime = DateUtils.getYesterdayDate()
        var endTime = DateUtils.getYesterdayDate()
        var title = "昨日"
        var saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
        mRecentList.add(saleTimeModel)

        startTime = DateUtils.getDate(-3)
        endTime = DateUtils.getYesterdayDate()
        title = "近3天"
        saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
        mRecentList.add(saleTimeModel)

        startTime = DateUtils.getSevenBeforeDate()
        endTime = DateUtils.getYesterdayDate()
        title = "近7天"
        saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
        mRecentList.add(saleTimeModel)

        startTime = DateUtils.getDate(-15)
        endTime = DateUtils.getYesterdayDate()
        title = "近15天"
        saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
        mRecentList.add(saleTimeModel)

        startTime = DateUtils.getDate(-30)
        endTime = DateUtils.getYesterdayDate()
        title = "近30天"
        saleTimeModel = SaleTimeModel(endTime, 0, startTime, title)
        mRecentList.add(saleTimeModel)

    }

    /**
     * Label order here (近期 first, 自定义 last) is also the order getFirstDateType tries. Example:
     * TYPE_ALL_WITH_RECENT with isTop true yields 近期, 日榜, 周榜, 月榜, 季榜, 活动榜; 年榜 is absent because
     * bit 7 is not set in 0x5F.
     */
    fun getFirstDateList(dataType: Int, isTop: Boolean = true): List<String> {
        if (dataType == TYPE_NO_TWO_DAYS) {
           return TiktokNoRecentTwoDaysDate.getFirstDateList(dataType)
        }

        // 使用缓存避免重复计算
        mFirstDateListCache[dataType]?.let { return it }

        val tempList = arrayListOf<String>()

        // 使用位运算判断类型
        if (hasType(dataType, TYPE_RECENT)) {
            tempList.add("近期")
        }
        if (hasType(dataType, TYPE_TODAY)) {
            tempList.add(if (isTop) "日榜" else "按日")
        }
        if (hasType(dataType, TYPE_WEEKEND)) {
            tempList.add(if (isTop) "周榜" else "按周")
        }
        if (hasType(dataType, TYPE_MONTH)) {
            tempList.add(if (isTop) "月榜" else "按月")
        }
        if (hasType(dataType, TYPE_SEASON)) {
            tempList.add(if (isTop) "季榜" else "按季")
        }
        if (hasType(dataType, TYPE_YEAR)) {
            tempList.add(if (isTop) "年榜" else "按年")
        }
        if (hasType(dataType, TYPE_ACTIVITY)) {
            tempList.add(if (isTop) "活动榜" else "活动")
        }
        if (hasType(dataType, TYPE_CUSTOM)) {
            tempList.add("自定义")
        }

        mFirstDateListCache.put(dataType, tempList)
        return tempList
    }

    /**
     * Keys use the same labels as getFirstDateList, so the second column can be looked up by the
     * first column's text; 自定义 maps to an empty list.
     */
    fun getSecondDateListMap(dataType: Int, isTop: Boolean = true): Map<String, List<String>> {
        if (dataType == TYPE_NO_TWO_DAYS) {
           return TiktokNoRecentTwoDaysDate.getSecondDateListMap(dataType)
        }

        // 使用缓存避免重复计算
        mSecondDateMapCache[dataType]?.let { return it }

        val tempMap = ArrayMap<String, List<String>>()

        // 使用位运算判断类型
        if (hasType(dataType, TYPE_RECENT)) {
            tempMap["近期"] = getDateTitleList(mRecentList)
        }
        if (hasType(dataType, TYPE_TODAY)) {
            tempMap[if (isTop) "日榜" else "按日"] = getDateTitleList(mDateList)
        }
        if (hasType(dataType, TYPE_WEEKEND)) {
            tempMap[if (isTop) "周榜" else "按周"] = getDateTitleList(mWeekList)
        }
        if (hasType(dataType, TYPE_MONTH)) {
            tempMap[if (isTop) "月榜" else "按月"] = getDateTitleList(mMonthList)
        }
        if (hasType(dataType, TYPE_SEASON)) {
            tempMap[if (isTop) "季榜" else "按季"] = getDateTitleList(mSeasonList)
        }
        if (hasType(dataType, TYPE_YEAR)) {
            tempMap[if (isTop) "年榜" else "按年"] = getDateTitleList(mYearList)
        }
        if (hasType(dataType, TYPE_ACTIVITY)) {
            tempMap[if (isTop) "活动榜" else "活动"] = getDateTitleList(mActivitiesList)
        }
        if (hasType(dataType, TYPE_CUSTOM)) {
            tempMap["自定义"] = emptyList()
        }

        // This cache holds copied title lists, so setActivityList has to clear it before new
        // activity titles can appear.
        mSecondDateMapCache.put(dataType, tempMap)
        return tempMap
    }

    /**
     * Drops entries with a null or blank title, so positions in the result match positions in the
     * model list used by getSecondDate only while no title is blank.
     */
    private fun getDateTitleList(
        dateList: List<SaleTimeModel>
    ): List<String> {
        return dateList.filter {
            !it.title.isNullOrBlank()
        }.map {
            it.title!!
        }
    }

    /**
     * secondItemPosition indexes the full model list for the label, and both the 榜 and 按 spellings
     * resolve; an unknown label or an out-of-range position gives null.
     */
    fun getSecondDate(firstItem: String, secondItemPosition: Int, dataType: Int): SaleTimeModel? {
        if (dataType == TYPE_NO_TWO_DAYS) {
           return TiktokNoRecentTwoDaysDate.getSecondDate(firstItem, secondItemPosition)
        }
        var tempList = when (firstItem) {
            "日榜", "按日" -> mDateList
            "周榜", "按周" -> mWeekList
            "月榜", "按月" -> mMonthList
            "季榜", "按季" -> mSeasonList
            "年榜", "按年" -> mYearList
            "活动", "活动榜" -> mActivitiesList
            "近期" -> mRecentList
            else -> {
                emptyList()
            }
        }
        return tempList.getOrNull(secondItemPosition)
    }

    /**
     * Keeps the text before the first space, e.g. "a b" becomes "a"; a string without a space
     * comes back unchanged.
     */
    fun processDate(date: String): String {
        return if (date.contains(" ")) {
            date.split(" ")[0]
        } else date
    }

    /**
     * Only the title cache is cleared, because mSecondRealDateMapCache stores this same list
     * object and sees the new contents directly.
     */
    fun setActivityList(activitiesList: List<SaleTimeModel>) {
        mActivitiesList.clear()
        mActivitiesList.addAll(activitiesList)
        mSecondDateMapCache.clear()
    }

    /**
     * Returns the first entry whose start and end both match exactly, or -1 when none matches or
     * the label is unknown.
     */
    fun getSecondDatePosition(firstItem: String, mStartDate: String, mEndDate: String,dataType: Int): Int {
        if (dataType == TYPE_NO_TWO_DAYS) {
           return TiktokNoRecentTwoDaysDate.getSecondDatePosition(firstItem, mStartDate, mEndDate)
        }
        var tempList = when (firstItem) {
            "日榜", "按日" -> mDateList
            "周榜", "按周" -> mWeekList
            "月榜", "按月" -> mMonthList
            "季榜", "按季" -> mSeasonList
            "年榜", "按年" -> mYearList
            "活动", "活动榜" -> mActivitiesList
            "近期" -> mRecentList
            else -> {
                emptyList()
            }
        }
        return tempList.indexOfFirst {
            it.startDate == mStartDate && it.endDate == mEndDate
        }

    }

    /**
     * The maps hold the live lists, not copies. Keys use the 榜 spellings, which match
     * getFirstDateList only for isTop true; the 自定义 flag adds no key.
     */
    fun getSecondRealDateListMap(dataType: Int): Map<String, List<SaleTimeModel>> {
        if (dataType == TYPE_NO_TWO_DAYS) {
           return TiktokNoRecentTwoDaysDate.getSecondRealDateListMap(dataType)
        }
        // 使用缓存避免重复计算
        mSecondRealDateMapCache[dataType]?.let { return it }

        val tempMap = ArrayMap<String, List<SaleTimeModel>>()

        // 使用位运算判断类型
        if (hasType(dataType, TYPE_TODAY)) tempMap["日榜"] = mDateList
        if (hasType(dataType, TYPE_WEEKEND)) tempMap["周榜"] = mWeekList
        if (hasType(dataType, TYPE_MONTH)) tempMap["月榜"] = mMonthList
        if (hasType(dataType, TYPE_SEASON)) tempMap["季榜"] = mSeasonList
        if (hasType(dataType, TYPE_YEAR)) tempMap["年榜"] = mYearList
        if (hasType(dataType, TYPE_ACTIVITY)) tempMap["活动榜"] = mActivitiesList
        if (hasType(dataType, TYPE_RECENT)) tempMap["近期"] = mRecentList

        mSecondRealDateMapCache.put(dataType, tempMap)
        return tempMap
    }

    /**
     * Same as getSecondRealDateListMap but keyed with 按 labels; since both share one cache,
     * whichever runs first for a dataType decides the key set the other returns.
     */
    fun getSecondRealDateListMapWithoutTop(dataType: Int): Map<String, List<SaleTimeModel>> {
        if (dataType == TYPE_NO_TWO_DAYS) {
           return TiktokNoRecentTwoDaysDate.getSecondRealDateListMap(dataType)
        }
        mSecondRealDateMapCache[dataType]?.let { return it }

        val tempMap = ArrayMap<String, List<SaleTimeModel>>()

        if (hasType(dataType, TYPE_RECENT)) tempMap["近期"] = mRecentList
        if (hasType(dataType, TYPE_TODAY)) tempMap["按日"] = mDateList
        if (hasType(dataType, TYPE_WEEKEND)) tempMap["按周"] = mWeekList
        if (hasType(dataType, TYPE_MONTH)) tempMap["按月"] = mMonthList
        if (hasType(dataType, TYPE_SEASON)) tempMap["按季"] = mSeasonList
        if (hasType(dataType, TYPE_YEAR)) tempMap["按年"] = mYearList
        if (hasType(dataType, TYPE_ACTIVITY)) tempMap["活动"] = mActivitiesList

        mSecondRealDateMapCache.put(dataType, tempMap)
        return tempMap
    }

    /**
     * Tries labels in getFirstDateList order and returns the first whose list has an entry with
     * exactly these dates, so when two lists hold the same range the earlier label wins; returns
     * null when none match. Matching needs labels and map keys spelled alike, which the
     * per-dataType caches fix at first use.
     */
    fun getFirstDateType(dateType: Int, startDate: String, endDate: String,isTop: Boolean = true): Pair<String, SaleTimeModel>? {
        val firstDateList = getFirstDateList(dateType,isTop)
       val map =  if (!isTop) {
            getSecondRealDateListMapWithoutTop(dateType)
        }else{
           getSecondRealDateListMap(dateType)
       }
        firstDateList.forEach { mFirstDateTitle ->
            map[mFirstDateTitle]?.firstOrNull {
                it.startDate == startDate && it.endDate == endDate
            }?.let { return mFirstDateTitle to it }
        }
        return null
    }

    /**
     * True only when every bit of type is set in dateType; infix and binds tighter than ==.
     * Example: hasType(0x5F, TYPE_YEAR) is false because 0x5F and 0x80 is 0, while hasType(0x5F,
     * TYPE_WEEK_MONTH) is true.
     */
    fun hasType(dateType: Int, type: Int): Boolean {
        return dateType and type == type
    }

}
