/*
 * Holds the periods a ranking can be filtered by, as four SaleTimeModel lists for day, week, month
 * and activity rankings. The lists are built at initialisation from the current date so that today
 * and yesterday are skipped, and setDateList or setActivityList replace them. Callers pass a
 * dataType bitmask of the TYPE_ flags: getFirstDateList returns the first-level labels,
 * getSecondDateListMap their title lists and getSecondRealDateListMap the models. getSecondDate,
 * getSecondDatePosition and getFirstDateType map between a label plus index and a start/end pair.
 * Results are cached per dataType, so the lists are refilled in place rather than reassigned.
 */
package com.talravel.aidata.mvp.tiktok.top.view.manager

import android.util.Log
import android.util.SparseArray
import androidx.collection.ArrayMap
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.utils.DateUtils
import java.util.Calendar

object TiktokNoRecentTwoDaysDate {
    private var mDateList = ArrayList<SaleTimeModel>()
    private var mWeekList = ArrayList<SaleTimeModel>()
    private var mMonthList = ArrayList<SaleTimeModel>()
    /**
     * Stays empty after initialisation; only setDateList or setActivityList fill it.
     */
    private var mActivitiesList = ArrayList<SaleTimeModel>()
    /**
     * Bit flags combined into a dataType; each is a distinct bit, so adding them gives the same
     * result as or-ing them.
     */
    const val TYPE_TODAY = 1
    const val TYPE_WEEKEND = 2
    const val TYPE_MONTH = 4
    const val TYPE_ACTIVITY =16
    /**
     * 1 + 2 + 4 + 16 = 23, which has all four flags set.
     */
    const val TYPE_NO_TWO_DAYS = TYPE_TODAY + TYPE_WEEKEND + TYPE_MONTH + TYPE_ACTIVITY
    init {
        initDateData()
    }


    private fun initDateData() {
        //去除最近两天的日期
        mDateList.clear()
        // Offsets -2 through -367 give 366 single days, skipping offsets 0 and -1; each entry
        // passes the same date for all three date arguments.
        for (i in 2..367) {
            mDateList.add(SaleTimeModel(DateUtils.getDate(-i), 0,DateUtils.getDate(-i),DateUtils.getDate(-i)))
        }
        // Calendar weekday of the day two days back; when it is Sunday, the newest complete week
        // ends exactly on that day.
        val nowWeek = DateUtils.getWeek(DateUtils.getDate(-2))
        // Used below as the lowest day offset a week boundary may reach; the first week that goes
        // past it ends the loop.
        val ableUseDaysNum = -1 * DateUtils.compareDate(DateUtils.getDate(0), "2021-01-01")
        Log.d("ableUseDaysNum", DateUtils.getDate(ableUseDaysNum))

        if (nowWeek == Calendar.SUNDAY) {
            //周日比较特殊
            var weekPosition = 1
            do {
                // Week p spans offsets -8-7(p-1) to -2-7(p-1), so p = 1 covers the seven days from
                // -8 to the Sunday at -2; at most 104 weeks are added.
                val startDate = DateUtils.getDate(-8 - (weekPosition - 1) * 7)
                val lastWeekEndDate = DateUtils.getDate(-2 - (weekPosition - 1) * 7)
                if (-8 - (weekPosition - 1) * 7 < ableUseDaysNum
                    || -2 - (weekPosition - 1) * 7 < ableUseDaysNum
                ) {
                    //如果超过了数据最大可用的日期，退出，这里前端限制一下
                    break
                }
                mWeekList.add(SaleTimeModel(lastWeekEndDate, 0, startDate, startDate + "-" + lastWeekEndDate))
                weekPosition++
            } while (weekPosition <= 104)
        } else {
            // Today's weekday, with Calendar.SUNDAY = 1 and MONDAY = 2, so for Monday to Saturday,
            // 2 - d is the offset of this week's Monday.
            val nowWeekMonday = DateUtils.getWeek(DateUtils.getDate(0))
            // On Sunday or Monday the current week ends within the last two days, so it is skipped.
            var weekPosition = if (nowWeekMonday == Calendar.SUNDAY || nowWeekMonday == Calendar.MONDAY) 3 else 2
            // Adding 103 keeps the maximum at 104 weeks whichever position the loop starts from.
            val lastWeekPosition = weekPosition + 103
            do {
                //通过今天的星期key-value 反正数据
                val startDate = DateUtils.getDate(2 - nowWeekMonday - (weekPosition - 1) * 7)
                val lastWeekEndDate = DateUtils.getDate(8 - nowWeekMonday - (weekPosition - 1) * 7)
                if (2 - nowWeekMonday - (weekPosition - 1) * 7 < ableUseDaysNum
                    || 8 - nowWeekMonday - (weekPosition - 1) * 7 < ableUseDaysNum
                ) {
                    //如果超过了数据最大可用的日期，退出，这里前端限制一下
                    break
                }
                mWeekList.add(SaleTimeModel(lastWeekEndDate, 0, startDate, startDate + " 至 " + lastWeekEndDate))
                weekPosition++
            } while ( weekPosition <= lastWeekPosition)
        }

        var monthPosition = 0
        do {
                // Entry p pairs getMonthLastDate(-p) with the first day of the month p + 1 steps
                // back and a yyyy年MM月 label of that month, so the month at step 0 is never
                // offered.
                mMonthList.add(
                    SaleTimeModel(DateUtils.getMonthLastDate(-monthPosition),
                    0,
                    DateUtils.getMonth(-(monthPosition + 1)) + "-01",
                    DateUtils.getMonth(-(monthPosition + 1), "yyyy年MM月").toString())
                )
                // The loop stops after adding the month equal to the literal in the condition, or
                // after 24 entries (p = 0 to 23), whichever comes first.
                val nowMonth = DateUtils.getMonth(-(monthPosition + 1))
                monthPosition++
        } while (nowMonth != "2021-01" && monthPosition <= 23)
    }


    fun processDate(date: String): String {
        // Keeps the text before the first space, so a label like "A 至 B" becomes "A"; text without
        // a space comes back unchanged.
        return if (date.contains(" ")) date.split(" ")[0] else date
    }


    /**
     * 设置数据可用的时间
     */
    fun setDateList(
        dateList: List<SaleTimeModel>?,
        weekList: List<SaleTimeModel>?,
        monthList: List<SaleTimeModel>?,
        activitiesList: List<SaleTimeModel>?
    ) {
        // Only the title cache is dropped: the first-level cache depends on dataType alone, and
        // the real-date cache holds these same list objects, which are cleared and refilled in
        // place below. A null argument leaves that category empty.
        mSecondDateMapCache.clear()
        mDateList.clear()
        dateList?.let {
            mDateList.addAll(it)
        }
        mWeekList.clear()
        weekList?.let {
            mWeekList.addAll(it)
        }
        mMonthList.clear()
        monthList?.let {
            mMonthList.addAll(it)
        }
        mActivitiesList.clear()
        activitiesList?.let {
            mActivitiesList.addAll(it)
        }
    }

    fun setActivityList(activitiesList: List<SaleTimeModel>) {
        // Dropping the title cache forces activity titles to be rebuilt; refilling in place keeps
        // the real-date cache pointing at current data.
        mSecondDateMapCache.clear()
        mActivitiesList.clear()
        mActivitiesList.addAll(activitiesList)
    }

    /**
     * The caches are keyed by dataType. Title lists are cleared by setDateList and
     * setActivityList, and the real-date map holds the live lists.
     */
    private val mFirstDateListCache = SparseArray<List<String>>()
    private val mSecondDateMapCache = SparseArray<Map<String, List<String>>>()
    private val mSecondRealDateMapCache = SparseArray<Map<String, List<SaleTimeModel>>>()

    /**
     * 获取第1层的日期类型 如 日榜 周榜 月榜 活动榜
     */
    fun getFirstDateList(dataType: Int): List<String> {
        // Labels always come in day, week, month, activity order; for example, dataType 6 yields
        // 周榜 then 月榜, and 0 yields an empty list, which is cached too.
        mFirstDateListCache.get(dataType)?.let { return it }
        val firstDateList = ArrayList<String>()
        if(hasType(dataType, TYPE_TODAY)){
            firstDateList.add("日榜")
        }
        if (hasType(dataType, TYPE_WEEKEND)) {
            firstDateList.add("周榜")
        }
        if (hasType(dataType, TYPE_MONTH)) {
            firstDateList.add("月榜")
        }
        if(hasType(dataType, TYPE_ACTIVITY)){
            firstDateList.add("活动榜")
        }
        mFirstDateListCache.put(dataType, firstDateList)
        return firstDateList
    }

    /**
     * 获取第2层的日期类型
     */
    fun getSecondDateListMap(dataType: Int): Map<String, List<String>> {
        // Titles are copied out of the lists when first built for a dataType, which is why both
        // setters clear this cache.
        mSecondDateMapCache.get(dataType)?.let { return it }
        val secondDateMap = ArrayMap<String, List<String>>()

        if(hasType(dataType, TYPE_TODAY)){
            secondDateMap["日榜"] = getDateTitleList(mDateList)
        }
        if (hasType(dataType, TYPE_WEEKEND)) {
            secondDateMap["周榜"] = getDateTitleList(mWeekList)
        }
        if (hasType(dataType, TYPE_MONTH)) {
            secondDateMap["月榜"] = getDateTitleList(mMonthList)
        }
        if(hasType(dataType, TYPE_ACTIVITY)){
            secondDateMap["活动榜"] = getDateTitleList(mActivitiesList)
        }
        mSecondDateMapCache.put(dataType, secondDateMap)
        return secondDateMap
    }

    private fun getDateTitleList(dateList: List<SaleTimeModel>): List<String> {
        // Null or blank titles are skipped, so indexes here line up with the model list only when
        // every title is present.
        return dateList.filter { !it.title.isNullOrBlank() }.map { it.title!! }
    }

    /**
     * 获取被选中的当前的时间
     */
    fun getSecondDate(firstItem: String, secondItemPosition: Int): SaleTimeModel? {
        // An unknown label selects an empty list, so it gives null, as does an out-of-range
        // position.
        val selectList = when (firstItem) {
            "日榜" -> mDateList
            "周榜" -> mWeekList
            "月榜" -> mMonthList
            "活动榜" -> mActivitiesList
            else -> ArrayList()
        }

        return selectList.getOrNull(secondItemPosition)
    }


    /**
     * 当外部传入展示时间的时候，需要根据日期计算出当前的二级日期位置
     */
    fun getSecondDatePosition(firstItem: String, mStartDate: String, mEndDate: String): Int {
        val selectList = when (firstItem) {
            "日榜" -> mDateList
            "周榜" -> mWeekList
            "月榜" -> mMonthList
            "活动榜" -> mActivitiesList
            else -> ArrayList()
        }
        // Both start and end must match exactly; the result is -1 when nothing matches or the
        // label is unknown.
        return selectList.indexOfFirst {
            it.startDate == mStartDate && it.endDate == mEndDate
        }
    }

    /**
     * 获取真实时间范围的数据
     */
    fun getSecondRealDateListMap(dataType: Int): Map<String, List<SaleTimeModel>> {
        // Values are the live lists themselves, so later setter calls show through without
        // clearing this cache.
        mSecondRealDateMapCache.get(dataType)?.let { return it }
        val secondArrayMap = ArrayMap<String, List<SaleTimeModel>>()

        if(hasType(dataType, TYPE_TODAY)){
            secondArrayMap["日榜"] = mDateList
        }
        if (hasType(dataType, TYPE_WEEKEND)) {
            secondArrayMap["周榜"] = mWeekList
        }
        if (hasType(dataType, TYPE_MONTH)) {
            secondArrayMap["月榜"] = mMonthList
        }
        if(hasType(dataType, TYPE_ACTIVITY)){
            secondArrayMap["活动榜"] = mActivitiesList
        }
        mSecondRealDateMapCache.put(dataType, secondArrayMap)
        return secondArrayMap
    }

    /**
     * 根据起止日期获取日期类型
     */
    fun getFirstDateType(dateType: Int,startDate: String, endDate: String): Pair<String, SaleTimeModel?>? {
        val firstDateList = getFirstDateList(dateType)
        val secondDateMap = getSecondRealDateListMap(dateType)
        // Labels are searched in their fixed order and the first exact start/end match is
        // returned, so a day entry wins over an activity with the same range; the result is null
        // when nothing matches.
        for (item in firstDateList.indices) {
            val strDes = firstDateList[item]
            secondDateMap[strDes]?.forEach {
               if(it.startDate == startDate && it.endDate == endDate){
                   return Pair(strDes, it)
               }
            }
        }

        return null

    }

    fun hasType(dateType: Int, type: Int): Boolean {
        // Kotlin's infix `and` binds tighter than ==, so this is (dateType and type) == type:
        // hasType(23, 4) is true, hasType(3, 4) is false, and a multi-bit type needs all its bits
        // set.
        return dateType and type == type
    }
}
