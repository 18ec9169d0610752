/*
 * Holds the ranking-period choices for a two-level picker. An Int bit mask selects which
 * first-level labels appear, and the week, month and season lists of SaleTimeModel supply the
 * second level. Callers fill mWeekList, mMonthList and mSeasonList, then read the labels through
 * getFirstDateList and getSecondDateListMap. They map between a label plus a position and a
 * start/end date pair with getSecondDate, getSecondDatePosition and getFirstDateType. Results are
 * cached per mask in SparseArrays held by this object, so each mask is built once until a reset.
 */
package com.talravel.aidata.mvp.aidata.top.view.manager

import android.util.SparseArray
import androidx.collection.ArrayMap
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel

object TaoBaoWordsDate {

    /**
     * Each TYPE_ constant is one bit or a union of bits. This one is 1+2+4+8+16+64, which is every
     * single flag except TYPE_CUSTOM.
     */
    const val TYPE_ALL_WITH_RECENT = 0b1011111//日周月季活动 + 近期

    const val TYPE_NO_TODAY_WITH_RECENT = 0b1011110//周月季活动 + 近期(无当日)

    const val TYPE_ALL_WITH_CUSTOM = 0b111111//日周月季活动 + 自定义

    const val TYPE_WEEK_MONTH = 0b110//周月

    const val TYPE_WEEK_MONTH_SEASON = 0b1110//周月季

    const val TYPE_TODAY = 0b1//日

    const val TYPE_WEEKEND = 0b10//周

    const val TYPE_MONTH = 0b100//月

    const val TYPE_SEASON = 0b1000//季

    const val TYPE_ACTIVITY = 0b10000//活动

    const val TYPE_CUSTOM = 0b100000//自定义

    const val TYPE_RECENT = 0b1000000//近期

    /**
     * These lists are shared mutable state with no locking. The real-date cache stores these list
     * objects themselves, so refilling them in place shows through, but assigning a new list to
     * one of these vars is not seen by a map that is already cached.
     */
    var mWeekList = arrayListOf<SaleTimeModel>()
    var mMonthList = arrayListOf<SaleTimeModel>()
    var mSeasonList = arrayListOf<SaleTimeModel>()

    /**
     * Clears the lists in place and the cached titles. The other two per-dateType caches are not cleared.
     */
    fun resetDateData() {
        mWeekList.clear()
        mMonthList.clear()
        mSeasonList.clear()
        mSecondDateMapCache.clear()
    }

    /**
     * True only when every bit of type is also set in dateType. For example,
     * TYPE_NO_TODAY_WITH_RECENT and TYPE_TODAY gives 0, which is not equal to 1, so a mask without
     * the daily bit returns false.
     */
    fun hasType(dateType: Int, type: Int): Boolean {
        return (dateType and type) == type
    }

    private val mFirstDateListCache = SparseArray<List<String>>()

    /**
     * Labels always come in the fixed order below, whatever the mask. TYPE_ALL_WITH_CUSTOM yields
     * six labels ending with 自定义, and a mask of 0 caches an empty list.
     */
    fun getFirstDateList(dataType: Int): List<String> {
        var cacheValue = mFirstDateListCache[dataType]
        if (cacheValue != null) {
            return cacheValue
        } else {
            val newValue = mutableListOf<String>()

            if (hasType(dataType, TYPE_TODAY)) {
                newValue.add("日榜")
            }
            if (hasType(dataType, TYPE_WEEKEND)) {
                newValue.add("周榜")
            }
            if (hasType(dataType, TYPE_MONTH)) {
                newValue.add("月榜")
            }
            if (hasType(dataType, TYPE_SEASON)) {
                newValue.add("季榜")
            }
            if (hasType(dataType, TYPE_ACTIVITY)) {
                newValue.add("活动榜")
            }
            if (hasType(dataType, TYPE_CUSTOM)) {
                newValue.add("自定义")
            }
            if (hasType(dataType, TYPE_RECENT)) {
                newValue.add("近期")
            }

            cacheValue = newValue
            mFirstDateListCache.put(dataType, cacheValue)
        }
        return cacheValue
    }

    private val mSecondDateMapCache = SparseArray<Map<String, List<String>>>()

    /**
     * Titles are copied once per dataType until resetDateData, so lists filled after the first call
     * since then are not reflected here. 日榜, 活动榜 and 近期 get no entry.
     */
    fun getSecondDateListMap(dataType: Int): Map<String, List<String>> {
        var cacheValue = mSecondDateMapCache[dataType]
        if (cacheValue != null) {
            return cacheValue
        } else {
            val newValue = ArrayMap<String, List<String>>()
            if (hasType(dataType, TYPE_WEEKEND)) {
                newValue["周榜"] = getDateTitleList(mWeekList)
            }
            if (hasType(dataType, TYPE_MONTH)) {
                newValue["月榜"] = getDateTitleList(mMonthList)
            }
            if (hasType(dataType, TYPE_SEASON)) {
                newValue["季榜"] = getDateTitleList(mSeasonList)
            }
            if (hasType(dataType, TYPE_CUSTOM)) {
                newValue["自定义"] = listOf()
            }
            cacheValue = newValue
            mSecondDateMapCache.put(dataType, cacheValue)
        }

        return cacheValue
    }

    private val mSecondRealDateMapCache = SparseArray<Map<String, List<SaleTimeModel>>>()

    /**
     * Only 周榜, 月榜 and 季榜 get entries, and the values are the live lists, not copies.
     */
    fun getSecondRealDateListMap(dataType: Int): Map<String, List<SaleTimeModel>> {
        var cacheValue = mSecondRealDateMapCache[dataType]
        if (cacheValue != null) {
            return cacheValue
        } else {
            val newValue = ArrayMap<String, List<SaleTimeModel>>()

            if (hasType(dataType, TYPE_WEEKEND)) {
                newValue["周榜"] = mWeekList
            }
            if (hasType(dataType, TYPE_MONTH)) {
                newValue["月榜"] = mMonthList
            }
            if (hasType(dataType, TYPE_SEASON)) {
                newValue["季榜"] = mSeasonList
            }

            cacheValue = newValue
            mSecondRealDateMapCache.put(dataType, cacheValue)
        }
        return cacheValue
    }

    /**
     * Drops null or blank titles. A position in this title list therefore matches the same
     * position in the source list only when no title was dropped.
     */
    private fun getDateTitleList(dateList: MutableList<SaleTimeModel>) = dateList
        .filter {
            !it.title.isNullOrBlank()
        }
        .map {
            it.title!!
        }

    /**
     * Walks the first-level labels in order and returns the first one whose list holds an item
     * with both dates equal. Labels without a list are skipped, and null means no match was found.
     */
    fun getFirstDateType(dateType: Int, startDate: String, endDate: String): Pair<String, SaleTimeModel>? {
        val firstDateList = getFirstDateList(dateType)
        val secondRealDateListMap = getSecondRealDateListMap(dateType)
        for (firstDate in firstDateList) {
            val secondRealDateList = secondRealDateListMap.getOrElse(firstDate) { null } ?: continue
            val theDate = secondRealDateList.find {
                it.startDate == startDate && it.endDate == endDate
            } ?: continue

            return firstDate to theDate
        }
        return null
    }

    /**
     * An unknown label or a position outside the list gives null rather than an exception.
     */
    fun getSecondDate(firstItem: String, secondItemPosition: Int): SaleTimeModel? {
        val dateList = when (firstItem) {
            "周榜" -> {
                mWeekList
            }
            "月榜" -> {
                mMonthList
            }
            "季榜" -> {
                mSeasonList
            }
            else -> {
                emptyList()
            }
        }
        return dateList.getOrNull(secondItemPosition)
    }

    /**
     * Returns the index of the first item whose start and end both match, or -1 when nothing
     * matches or the label is unknown.
     */
    fun getSecondDatePosition(firstItem: String, mStartDate: String, mEndDate: String): Int {
        val dateList = when (firstItem) {
            "周榜" -> {
                mWeekList
            }
            "月榜" -> {
                mMonthList
            }
            "季榜" -> {
                mSeasonList
            }
            else -> {
                emptyList()
            }
        }
        dateList.forEachIndexed { index, saleTimeModel ->
            if (saleTimeModel.startDate == mStartDate && saleTimeModel.endDate == mEndDate) {
                return index
            }
        }
        return -1
    }

    /**
     * Keeps the text before the first space, so "abc def" becomes "abc". A leading space gives an
     * empty string.
     */
    fun processDate(date: String): String {
        if (date.contains(" ")) {
            return date.split(" ")[0]
        }
        return date
    }
}
