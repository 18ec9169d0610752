/*
 * Builds date ranges for a two-level ranking picker: single days, weeks, months, quarters and
 * three recent spans, plus an activity list supplied through setActivityList. Callers pass a
 * bitmask of TYPE_ flags. getFirstDateList turns the mask into first-level labels,
 * getSecondDateListMap into title lists per label, and getSecondRealDateListMap into the model
 * lists, each cached per mask. getSecondDate and getSecondDatePosition convert between a label
 * plus index and a model, and getFirstDateType finds which label holds a given start and end date.
 */
package com.talravel.aidata.mvp.aidata.top.view.manager

import android.util.SparseArray
import androidx.collection.ArrayMap
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.utils.DateUtils

/**
 * Date ranges are built once, when the object is first used, relative to that day. A process still
 * running past midnight keeps the old ranges, and the three caches below keep whatever they first
 * built, except that setActivityList drops the cached title maps.
 */
object TaoBaoGoodsDate {

    /**
     * Single-bit flags combined with or: bits 0 to 4 are day, week, month, quarter and activity,
     * bit 5 is custom and bit 6 is recent.
     */
    const val TYPE_TODAY = 1 shl 0

    const val TYPE_WEEKEND = 1 shl 1

    const val TYPE_MONTH = 1 shl 2

    const val TYPE_SEASON = 1 shl 3

    const val TYPE_ACTIVITY = 1 shl 4

    const val TYPE_WEEK_MONTH =  TYPE_WEEKEND or TYPE_MONTH

    const val TYPE_WEEK_MONTH_SEASON =  TYPE_WEEKEND or TYPE_MONTH or TYPE_SEASON

    const val TYPE_RECENT = 1 shl 6

    const val TYPE_CUSTOM = 1 shl 5

    /**
     * TYPE_ALL is 31 (bits 0 to 4), so it includes neither recent nor custom; adding recent gives
     * 95, and adding custom to that gives 127.
     */
    const val TYPE_ALL = TYPE_TODAY or TYPE_WEEKEND or TYPE_MONTH or TYPE_SEASON or TYPE_ACTIVITY

    const val TYPE_ALL_WITH_RECENT = TYPE_ALL or TYPE_RECENT

    const val TYPE_ALL_WITH_CUSTOM_WITH_RECENT = TYPE_ALL_WITH_RECENT or TYPE_CUSTOM

    /**
     * Clearing the today bit turns 95 into 94 and 127 into 126.
     */
    const val TYPE_NO_TODAY_WITH_RECENT = TYPE_ALL_WITH_RECENT and TYPE_TODAY.inv()

    const val TYPE_NO_TODAY_WITH_CUSTOM_WITH_RECENT = TYPE_ALL_WITH_CUSTOM_WITH_RECENT and TYPE_TODAY.inv()



    /**
     * initDateData fills every list here except mActivitiesList, which only setActivityList fills;
     * getSecondRealDateListMap hands these list objects out directly.
     */
    private val mDateList = arrayListOf<SaleTimeModel>()

    private val mWeekList = arrayListOf<SaleTimeModel>()

    private val mMonthList = arrayListOf<SaleTimeModel>()

    private val mSeasonList = arrayListOf<SaleTimeModel>()

    private val mActivitiesList = arrayListOf<SaleTimeModel>()

    private val mRecentList = arrayListOf<SaleTimeModel>()

    /**
     * Keyed by the whole mask, so a mask of 6 and masks of 2 or 4 are separate cache entries.
     */
    private val mFirstDateListCache = SparseArray<List<String>>()

    private val mSecondDateMapCache = SparseArray<Map<String, List<String>>>()

    private val mSecondRealDateMapCache = SparseArray<Map<String, List<SaleTimeModel>>>()

    init {
        initDateData()
    }


    private fun initDateData() {

        mDateList.clear()

        // Offsets 2 through 365 give 364 entries, and each entry passes the same offset for start,
        // end and title.
        var days = 2
        while (true) {
            val title = DateUtils.getDate(-1 * days)
            val date = DateUtils.getDate(-1 * days)
            val startDate = DateUtils.getDate(-1 * days)
            mDateList.add(SaleTimeModel(startDate, 0, date, title))
            days++
            if (days > 365) {
                break
            }
        }

        // The week layout depends on the weekday that DateUtils.getWeek reports for getDate(-1);
        // both branches step back seven days per pass.
        var currentWeek = DateUtils.getWeek(DateUtils.getDate(-1))

        if (currentWeek == 1) {     //周日

            var currDays = 1      //当前周数差值

            while (true) {
                val startDate = DateUtils.getDate(-7 - (currDays - 1) * 7)
                // Example for currDays 1: the start offset is -7 and the end offset is -1. The end
                // equals getDate(-1), so the check below skips it. currDays 2 gives -14 and -8, so
                // at most 103 weeks are kept.
                val endDate = DateUtils.getDate(-1 * (currDays - 1) * 7 - currentWeek)

                val title = "$startDate 至 $endDate"

                if (endDate != DateUtils.getDate(-1)) {
                    mWeekList.add(SaleTimeModel(endDate, 0, startDate, title))
                }

                currDays++

                if (currDays > 104) {    //365天的前一年周一的周数
                    break
                }
            }

        } else {

            var currDays = 2      //当前周数差值

            while (true) {
                // Example with currentWeek 3 and currDays 2: the start offset is -9 and the end
                // offset is -3; the next pass gives -16 and -10. Passes 2 to 105 add 104 weeks.
                val startDate = DateUtils.getDate(-1 * (currDays - 1) * 7 + 1 - currentWeek)
                val endDate = DateUtils.getDate(-1 * (currDays - 1) * 7 + 7 - currentWeek)

                val title = "$startDate 至 $endDate"

                mWeekList.add(SaleTimeModel(endDate, 0, startDate, title))

                currDays++

                if (currDays > 105) {    //365天的前一年周一的周数
                    break
                }
            }


        }

        var monthDays = 0

        while (true) {
            val endDate = DateUtils.getMonthLastDate(-monthDays)
            val startDateTitle = DateUtils.getMonth(-monthDays - 1)
            val title = DateUtils.getMonth(-monthDays - 1, "yyyy年MM月")
            val startDate = "${startDateTitle}-01"
            // Only the first pass can be skipped, when monthDays is 0 and the end equals
            // getDate(-1). Passes 0 to 23 therefore keep 23 or 24 months.
            if (endDate != DateUtils.getDate(-1) || monthDays != 0) {
                mMonthList.add(
                    SaleTimeModel(
                        endDate,
                        0,
                        startDate,
                        "$title"
                    )
                )

            }
            monthDays++
            if (monthDays > 23) {    //365天的前一年月数
                break
            }
        }

        var seasonDays = 1

        val currMonth = DateUtils.getOnlyMonth(0)

        // Gives 0 to 2: month 5 gives 1 and month 12 gives 2.
        var differNum = ((currMonth - 1) % 3)       //与这个季度第一个月的差值

        while (true) {
            // With differNum 1 and seasonDays 1, the end offset is -1 month and the start offset
            // is -4. Each pass moves both back three months, over eight passes.
            val endDate = DateUtils.getMonthLastDate((1 - seasonDays) * 3 - differNum)
            val startDateTitle = DateUtils.getMonth(-seasonDays * 3 - differNum)
            val startDateMonth = DateUtils.getOnlyMonth(-seasonDays * 3 - differNum)
            val startDateYear = DateUtils.getOnlyYear(-seasonDays * 3 - differNum)

            // The quarter numeral comes from the start month; a month outside 1 to 12 leaves it
            // empty.
            val seasonTitle = if (startDateMonth in 1..3) {
                "一"
            } else if (startDateMonth in 4..6) {
                "二"
            } else if (startDateMonth in 7..9) {
                "三"
            } else if (startDateMonth in 10..12) {
                "四"
            } else {
                ""
            }
            // Drops a quarter whose end equals getDate(-1).
            if (endDate != DateUtils.getDate(-1)) {
                val startDate = "${startDateTitle}-01"
                val title = "${startDateYear}年${seasonTitle}季度"
                mSeasonList.add(SaleTimeModel(endDate, 0, startDate, title))
            }
            seasonDays++
            if (seasonDays > 8) {
                break
            }

        }

        // The three recent spans all end at getYesterdayDate, and their order of 7, 15 and 30 is
        // the index order used by getSecondDate.
        val defStartDate = DateUtils.getSevenBeforeDate()
        val defEndDate = DateUtils.getYesterdayDate()
        val defTitle = "近7天"
        mRecentList.add(SaleTimeModel(defEndDate, 0, defStartDate, defTitle))

        val defStartDate1 = DateUtils.getDate(-15)
        val defEndDate1 = DateUtils.getYesterdayDate()
        val defTitle1 = "近15天"
        mRecentList.add(SaleTimeModel(defEndDate1, 0, defStartDate1, defTitle1))

        val defStartDate2 = DateUtils.getDate(-30)
        val defEndDate2 = DateUtils.getYesterdayDate()
        val defTitle2 = "近30天"
        mRecentList.add(SaleTimeModel(defEndDate2, 0, defStartDate2, defTitle2))

    }

    fun getFirstDateList(dataType: Int) : List<String> {
        // A cache hit returns the same list instance that was stored for this mask.
        mFirstDateListCache[dataType]?.run {
            return this
        }
        // Labels are appended in fixed bit order, and getFirstDateType searches in this order.
        // TYPE_WEEK_MONTH, for example, yields 周榜 then 月榜.
        val result = arrayListOf<String>()
        if (hasType(dataType, TYPE_TODAY)) {
            result.add("日榜")
        }
        if (hasType(dataType, TYPE_WEEKEND)) {
            result.add("周榜")
        }
        if (hasType(dataType, TYPE_MONTH)) {
            result.add("月榜")
        }
        if (hasType(dataType, TYPE_SEASON)) {
            result.add("季榜")
        }
        if (hasType(dataType, TYPE_ACTIVITY)) {
            result.add("活动榜")
        }
        if (hasType(dataType, TYPE_RECENT)) {
            result.add("近期")
        }
        if (hasType(dataType, TYPE_CUSTOM)) {
            result.add("自定义")
        }
        mFirstDateListCache.put(dataType, result)
        return result
    }

    fun getSecondDateListMap(dataType: Int) : Map<String, List<String>> {
        mSecondDateMapCache[dataType]?.run {
            return this
        }
        val result = ArrayMap<String, List<String>>()
        if (hasType(dataType, TYPE_TODAY)) {
            // Titles are copied here; setActivityList clears this cache so the map is rebuilt
            // with the new activity titles.
            result["日榜"] = getDateTitleList(mDateList)
        }
        if (hasType(dataType, TYPE_WEEKEND)) {
            result["周榜"] = getDateTitleList(mWeekList)
        }
        if (hasType(dataType, TYPE_MONTH)) {
            result["月榜"] = getDateTitleList(mMonthList)
        }
        if (hasType(dataType, TYPE_SEASON)) {
            result["季榜"] = getDateTitleList(mSeasonList)
        }
        if (hasType(dataType, TYPE_ACTIVITY)) {
            result["活动榜"] = getDateTitleList(mActivitiesList)
        }
        // Custom has no preset ranges, so its entry is always empty.
        if (hasType(dataType, TYPE_CUSTOM)) {
            result["自定义"] = emptyList()
        }
        if (hasType(dataType, TYPE_RECENT)) {
            result["近期"] = getDateTitleList(mRecentList)
        }
        mSecondDateMapCache.put(dataType, result)
        return result
    }

    fun getSecondRealDateListMap(dataType: Int) : Map<String, List<SaleTimeModel>> {
        mSecondRealDateMapCache[dataType]?.run {
            return this
        }
        // Stores the live lists, so activity changes made by setActivityList show through this
        // cached map without clearing it.
        val result = ArrayMap<String, List<SaleTimeModel>>()
        if (hasType(dataType, TYPE_TODAY)) {
            result["日榜"] = mDateList
        }
        if (hasType(dataType, TYPE_WEEKEND)) {
            result["周榜"] = mWeekList
        }
        if (hasType(dataType, TYPE_MONTH)) {
            result["月榜"] = mMonthList
        }
        if (hasType(dataType, TYPE_SEASON)) {
            result["季榜"] = mSeasonList
        }
        if (hasType(dataType, TYPE_ACTIVITY)) {
            result["活动榜"] = mActivitiesList
        }
        if (hasType(dataType, TYPE_CUSTOM)) {
            result["自定义"] = emptyList()
        }
        if (hasType(dataType, TYPE_RECENT)) {
            result["近期"] = mRecentList
        }
        mSecondRealDateMapCache.put(dataType, result)
        return result
    }

    fun getFirstDateType(dateType: Int, startDate: String, endDate: String, isRecentMatchFirst: Boolean = false): Pair<String, SaleTimeModel>? {
        val firstDateList = getFirstDateList(dateType)
        val secondDateListMap = getSecondRealDateListMap(dateType)
        // When the flag is set, recent spans are tried before the other labels, although recent
        // comes near the end of the label order.
        if (isRecentMatchFirst && firstDateList.contains("近期")) {
            secondDateListMap["近期"]?.find { it.startDate == startDate && it.endDate == endDate }?.run {
                return "近期" to this
            }
        }
        firstDateList.forEach {
            // Uses exact string equality on both dates; the first label in list order with a match
            // wins, and null is returned when none matches.
            secondDateListMap[it]?.find { it2 -> it2.startDate == startDate && it2.endDate == endDate }?.run {
                return it to this
            }
        }
        return null
    }

    private fun getDateTitleList(target: List<SaleTimeModel>) : List<String> {
        // Null or blank titles are dropped, so title positions line up with model positions only
        // while every title is non-blank.
        return target.filter { !it.title.isNullOrBlank() }.map { it.title!! }
    }

    fun getSecondDate(firstItem: String, secondItemPosition: Int, exceptDateTitle: List<String>? = arrayListOf()) : SaleTimeModel? {
        // Exclusion by title applies only to 日榜 and 近期; a null or empty exceptDateTitle excludes
        // nothing.
        val list = when(firstItem) {
            "日榜" -> mDateList.filter { exceptDateTitle.isNullOrEmpty() ||  !exceptDateTitle.contains(it.title)}
            "周榜" -> mWeekList
            "月榜" -> mMonthList
            "季榜" -> mSeasonList
            "活动榜" -> mActivitiesList
            "近期" -> mRecentList.filter { exceptDateTitle.isNullOrEmpty() ||  !exceptDateTitle.contains(it.title)}
            else -> emptyList()
        }
        // An out-of-range position or an unknown label gives null.
        return list.getOrNull(secondItemPosition)
    }

    fun getSecondDatePosition(firstItem: String, mStartDate: String, mEndDate: String, exceptDateTitle: List<String>? = arrayListOf()) : Int {
        val list = when(firstItem) {
            "日榜" -> mDateList.filter { exceptDateTitle.isNullOrEmpty() ||  !exceptDateTitle.contains(it.title)}
            "周榜" -> mWeekList
            "月榜" -> mMonthList
            "季榜" -> mSeasonList
            "活动榜" -> mActivitiesList
            "近期" -> mRecentList.filter { exceptDateTitle.isNullOrEmpty() ||  !exceptDateTitle.contains(it.title)}
            else -> emptyList()
        }

        // The list is chosen exactly as in getSecondDate, so with the same exceptDateTitle the
        // returned index fetches this model back; -1 means no match or an unknown label.
        list.forEachIndexed { index, saleTimeModel ->
            if (saleTimeModel.startDate == mStartDate && saleTimeModel.endDate == mEndDate) {
                return index
            }
        }

        return -1
    }

    fun processDate(date: String): String {
        // Keeps the text before the first space: "a b c" gives "a", and a leading space gives an
        // empty string.
        return if (date.contains(" ")) {
            date.split(" ")[0]
        } else {
            date
        }
    }

    fun setActivityList(activitiesList: List<SaleTimeModel>) {
        // Items are copied into the owned list. The real-date map cache shares this list, and
        // first-level labels do not depend on its contents, so neither needs clearing.
        mActivitiesList.clear()
        mActivitiesList.addAll(activitiesList)
        mSecondDateMapCache.clear()
    }


    fun hasType(dateType: Int, type: Int): Boolean {
        // Every bit of type must be set in dateType: hasType(6, 4) is true, while hasType(4, 6) is
        // false.
        return (dateType and type) == type
    }

}
