/*
 * Shows a scrollable month-by-month calendar in which the user picks a start and end date, then
 * returns them to the caller. onCreate reads the requested range and source flags from the Intent,
 * and sets how far back the calendar reaches and how many months may be selected.
 * onEnterAnimationComplete then calls configureData to build the month grid and find the
 * preselected cells, and hands both to a DatePickerAdapter. The confirm button reads the range
 * back from that adapter, returns it as Intent extras and also posts it on EventBus; onDestroy
 * reports a cancel unless confirm ran first.
 */
package com.talravel.aidata.mvp.aidata.date

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.datepickertest.DatePickerAdapter
import com.example.datepickertest.IndexPath
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.base_filter.bean.BaseDateSelectEvent
import kotlinx.android.synthetic.main.activity_date_picker.*
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DatePickerActivity : AppCompatActivity() {

    /**
     * Month grid, oldest month first and newest last; configureData rebuilds it, so it is filled
     * only once the enter animation has finished.
     */
    private var monthes = ArrayList<Month>()
    /**
     * Preselected range parsed from the Intent; onCreate copies one end to the other when only one
     * is given and swaps them so from is never after to.
     */
    private var from: Date? = null
    private var to: Date? = null

    /**
     * 可显示的月份数量; -1 表示长度只要到2017年4月15号即可
     */
    private var visibleMonthCount: Int = 0

    /**
     * 可选择的月份数量
     */
    private var selectableMonthCount: Int = 0

    //行业雷达用
    private var mIsRadar: Boolean = false

    /**
     * 是否是首页过来的
     */
    private var isHome = false

    /**
     * 数据来源是否是zk
     */
    private var isZk = false

    /**
     * 数据来源是否是抖音
     */
    private var isTiktok = false

    /**
     * 是否取消了选择
     */
    private var mIsCancel = true
    /**
     * 可选日期是否包括当前日期
     */
    private var isContainToday = false

    /**
     * 是否是淘宝top单品
     */
    private var mIsTaobaoTop = false

    /**
     * 是否不能取消
     */
    private var mIsUnCancelAble = false

    /**
     * 行业市场是否不包含昨天
     */
    private var isNotContainYesterday = false

    /**
     * 自定义开始查询时间
     */
    private var mCustomStartQueryTime: String = ""

    /**
     * Intent extra keys; both carry strings, and the month count is parsed with toIntOrNull.
     */
    companion object {
        //可选择的月份数量
        const val EXTRA_SELECTED_MONTH_COUNT = "extra_selected_month_count"

        //自定义开始查询时间
        const val EXTRA_QUERY_START_TIME = "extra_query_start_time"
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // The grid is built here rather than in onCreate, so it is only filled after the entry
        // transition.
        runOnUiThread {
            // 计算变量
            val (startTime, endTime) = configureData()

            // The callback gets both ends of the selection; if either is null, both labels are
            // reset to bare prefixes.
            var adapter = DatePickerAdapter(this, datePickerRecyclerView, monthes, selectableMonthCount, startTime, endTime, isHome || mIsUnCancelAble,isZk) { startTime: Date?, endTime: Date? ->
                if (startTime != null && endTime != null) {
                    val format = SimpleDateFormat("yyyy年MM月dd日")
                    startDateTextView.text = "开始日期: ${format.format(startTime)}"
                    endDateTextView.text = "结束日期: ${format.format(endTime)}"
                } else {
                    startDateTextView.text = "开始日期: "
                    endDateTextView.text = "结束日期: "
                }
                // Confirm becomes usable after any adapter callback, even one that cleared the
                // selection.
                confirmButton.isEnabled = true
            }

            datePickerRecyclerView.layoutManager = LinearLayoutManager(this)
            datePickerRecyclerView.adapter = adapter
            val llm = datePickerRecyclerView.layoutManager as LinearLayoutManager
            // Each scroll is posted so it runs after the RecyclerView has laid out its new
            // adapter; radar jumps to the first month, a preselected start jumps to its month
            // section, otherwise to the newest month.
            if (mIsRadar) {
                adapter.updateDateText()
                datePickerRecyclerView.post {
                    llm.scrollToPositionWithOffset(0, 0)
                }
            } else if (startTime != null) {
                adapter.updateDateText()
                datePickerRecyclerView.post {
                    llm.scrollToPositionWithOffset(startTime.section, 0)
                }
            } else {
                datePickerRecyclerView.post {
                    // The newest month sits at the end because configureData inserts each earlier
                    // month at index 0.
                    llm.scrollToPositionWithOffset(monthes.size - 1, 0)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_picker)
        supportActionBar?.hide()
        StatusBarUtil.setColor(this, Color.WHITE, 0)

        var s = intent?.getStringExtra("startDate")
        var e = intent?.getStringExtra("endDate")
        val isPreSell = intent?.getBooleanExtra("isPreSell", false)
        isHome = intent?.getBooleanExtra("isHome", false) ?: false
        isZk = intent?.getBooleanExtra("isZk", false) ?: false
        isTiktok = intent?.getBooleanExtra("isTiktok", false) ?: false
        mIsUnCancelAble = intent?.getBooleanExtra("isUnCancelAble", false) ?: false
        isContainToday = intent?.getBooleanExtra("isContainToday", false) ?: false
        mIsTaobaoTop = intent?.getBooleanExtra("isTaobaoTop", false) ?: false
        isNotContainYesterday = intent?.getBooleanExtra("isNotContainYesterday", false) ?: false
        mCustomStartQueryTime = intent.getStringExtra(EXTRA_QUERY_START_TIME) ?: ""

        Log.d("isNotContainYesterday",isNotContainYesterday.toString())
        // When the passed end string equals DateUtils.getDate(-1), both strings are blanked so
        // nothing is preselected.
        if(isNotContainYesterday){
            if(e==DateUtils.getDate(-1)){
                s = ""
                e = ""
            }
        }

        // Only positive timestamps become from/to below.
        val s2 = DateUtils.getTimestamp(s)
        val e2 = DateUtils.getTimestamp(e)
        mIsRadar = isPreSell ?: false
        if (!mIsRadar) {
            // 淘宝查询时长限制
            val tbQueryTimeLimit by SpUserInfoUtils("taobao_query_time_limit", 6)
            // 淘宝店铺时长限制
            val tbStoreTimeLimit by SpUserInfoUtils("taobao_store_range", 6)
            // Both limits come from SpUserInfoUtils delegates with a default of 6, so by default
            // selectableMonthCount is 6 + 6 = 12 (or a fixed 12 for Taobao top).
            visibleMonthCount = if (tbStoreTimeLimit == -1) -1 else tbStoreTimeLimit
            selectableMonthCount = if(mIsTaobaoTop) 12 else (tbQueryTimeLimit) + 6
        } else {
            visibleMonthCount = 3
            selectableMonthCount = 3
        }

        // The source blocks run in order and later ones win: zk overrides the Taobao/radar values,
        // and Tiktok overrides zk.
        if(isZk){
            visibleMonthCount = -1
            selectableMonthCount = 12
        }

        if(isTiktok){
            // 抖音查询时长限制
            val queryTimeLimit by SpUserInfoUtils("douyin_query_time_limit", 6)
            // 2021 is matched as its own case in configureData, which starts the calendar at the
            // start of 2021.
            visibleMonthCount = 2021
            selectableMonthCount = queryTimeLimit
        }
        //外部传入的可选月份数量
        val durationFromIntent = intent?.getStringExtra(EXTRA_SELECTED_MONTH_COUNT)
        val newDuration = durationFromIntent?.toIntOrNull()?: -1
        // An extra that parses to an int other than -1 overrides every source-based selectable
        // count.
        if (newDuration != -1) {
            selectableMonthCount = newDuration
        }

        // A limit of 0 means the source offers no date range, so the screen toasts and closes.
        if (visibleMonthCount == 0 || selectableMonthCount == 0) {
            ToastUtils.showCenterSingleLongToast("无相关服务")
            finish()
        }

        if (s2 > 0) {
            from = Date()
            from!!.time = s2
        }

        if (e2 > 0) {
            to = Date()
            to!!.time = e2
        }

        if (from == null && to != null) { // 只有结束时间，开始时间自动变为结束时间
            from = to
        } else if (from != null && to == null) { // 只有开始时间，结束时间自动变为开始时间
            to = from
        }

        if (from != null && to != null) {
            if (from!!.compareTo(to!!) > 0) { // 开始时间比结束时间还要晚，则交换
                val tmp = from
                from = to
                to = tmp
            }
        }
        closeButton.setOnClickListener { finish() }

        // Confirm starts enabled only when a range was preselected.
        confirmButton.isEnabled = false || from != null
        confirmButton.setOnClickListener {
            val intent = Intent()
            val adapter = datePickerRecyclerView.adapter as DatePickerAdapter

            // For Tiktok, a tap with nothing selected is ignored and the screen stays open.
            if(isTiktok && adapter.fromDate==null && adapter.toDate==null){
                return@setOnClickListener
            }

            val startDate: Date? = adapter.fromDate
            val endDate: Date? = adapter.toDate

            // With an incomplete selection, RESULT_OK is still returned, but with no date extras
            // and no event.
            if (startDate != null && endDate != null) {
                val startDateStr = DateUtils.parseDate(startDate.time)
                val endDateStr = DateUtils.parseDate(endDate.time)
                intent.putExtra("startDate", startDateStr)
                intent.putExtra("endDate", endDateStr)
                EventBus.getDefault().post(BaseDateSelectEvent(startDateStr, endDateStr))
            }

            setResult(Activity.RESULT_OK, intent)
            // Clearing the flag stops onDestroy from replacing this result with RESULT_CANCELED.
            mIsCancel = false
            finish()
        }
    }

    /**
     * 是否淘宝来源
     */
    fun isTaoBao(): Boolean {
        // Taobao is the default source: anything not Tiktok, zk or radar.
        return !isTiktok && !isZk && !mIsRadar
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mIsCancel){
            setResult(RESULT_CANCELED, Intent())
        }
    }

    /**
     * 配置可选数据; return: pair(startTime, endTime)
     */
    private fun configureData():Pair<IndexPath?, IndexPath?> {
        // Cleared first so that a repeated call does not append a second copy of every month.
        monthes.clear()

        // 开始时间
        var startTime = Calendar.getInstance()
        // endTime stays at the current moment unless the radar branch moves it, and it is the
        // newest month built.
        var endTime: Calendar = Calendar.getInstance()
        // The case is chosen by visibleMonthCount: -1 and 2021 are fixed starts, 3 covers radar,
        // and any other value counts months back from yesterday.
        when(visibleMonthCount){
            -1 -> {
                // 开始时间 2017,4,15
                startTime.set(Calendar.YEAR, 2017)
                startTime.set(Calendar.MONTH, 3)  // 月份从 0 开始
                startTime.set(Calendar.DAY_OF_MONTH, 15)
            }
            2021 -> {
                // 开始时间 2021,1,0
                startTime.set(Calendar.YEAR, 2021)
                startTime.set(Calendar.MONTH, 0)
                // Day 0 rolls back under the lenient Calendar to the last day of the previous
                // month.
                startTime.set(Calendar.DAY_OF_MONTH, 0)
            }
            3 -> {
                // 开始时间 行业雷达
                if(mIsRadar){
                    // Radar looks forward instead: selectable days start tomorrow and run up to
                    // three months from now.
                    startTime = Calendar.getInstance() // 刷新一下
                    startTime.add(Calendar.DAY_OF_MONTH, 1)
                    startTime.add(Calendar.YEAR, 0)

                    endTime.add(Calendar.MONTH, +3)
                }else {
                    // 开始时间
                    startTime = Calendar.getInstance() // 刷新一下
                    startTime.add(Calendar.DAY_OF_MONTH, -1)
                    startTime.add(Calendar.YEAR, -visibleMonthCount)

                    val min = Calendar.getInstance()
                    min.set(Calendar.YEAR, 2017) // 2017-04-15
                    min.set(Calendar.MONTH, 3)
                    min.set(Calendar.DAY_OF_MONTH, 15)
                    // No source reaches before the 2017-04-15 floor; an earlier start is clamped
                    // to it.
                    if (min.after(startTime)) {
                        startTime.set(Calendar.YEAR, 2017)
                        startTime.set(Calendar.MONTH, 3)  // 月份从 0 开始
                        startTime.set(Calendar.DAY_OF_MONTH, 15)
                    }
                }
            }
            else -> {
                if (isTaoBao()) {
                    // 淘宝来源取上一季度第一天
                    val originDate = Calendar.getInstance()
                    originDate.add(Calendar.DAY_OF_MONTH, -1)
                    // With visibleMonthCount 6, originDate is yesterday minus six months, and the
                    // start becomes what DateUtils.getLastQuarterFirstDay returns for it.
                    originDate.add(Calendar.MONTH, -visibleMonthCount)
                    startTime = DateUtils.getLastQuarterFirstDay(originDate)
                } else {
                    startTime = Calendar.getInstance() // 刷新一下
                    startTime.add(Calendar.DAY_OF_MONTH, -1)
                    startTime.add(Calendar.MONTH, -visibleMonthCount)
                }

                val min = Calendar.getInstance()
                min.set(Calendar.YEAR, 2017) // 2017-04-15
                min.set(Calendar.MONTH, 3)
                min.set(Calendar.DAY_OF_MONTH, 15)
                if (min.after(startTime)) {
                    startTime.set(Calendar.YEAR, 2017)
                    startTime.set(Calendar.MONTH, 3)  // 月份从 0 开始
                    startTime.set(Calendar.DAY_OF_MONTH, 15)
                }
            }
        }

        // 自定义开始查询时间
        if (mCustomStartQueryTime.isNotBlank()) {
            startTime = Calendar.getInstance()
            startTime.timeInMillis = DateUtils.getTimestamp(mCustomStartQueryTime)
            endTime = Calendar.getInstance()
            val datatime = intent?.getStringExtra(EXTRA_SELECTED_MONTH_COUNT)
            val newDuration = datatime?.toIntOrNull() ?: 12
            selectableMonthCount = newDuration
        }
        // The count includes both end months: for a start in November and an end in March of the
        // next year, 12 + (2 - 10) + 1 = 5.
        val totalMonth = (endTime.get(Calendar.YEAR) - startTime.get(Calendar.YEAR)) * 12 + (endTime.get(Calendar.MONTH) - startTime.get(Calendar.MONTH)) + 1
        val yesterDay = Calendar.getInstance()
        yesterDay.add(Calendar.DATE,-1)
        var currentMonth = endTime
        // Walks backwards from the month of endTime, one month per pass.
        for (i in 0 until totalMonth) {
            val firstDateOfMonth = currentMonth.clone() as Calendar  // 后面会修改
            firstDateOfMonth.add(Calendar.DAY_OF_MONTH, -firstDateOfMonth.get(Calendar.DAY_OF_MONTH) + 1)  // 当月第一天

            val days = ArrayList<Day>()
            // Sunday (DAY_OF_WEEK 1) maps to column 0, so a month starting on Wednesday (4) gets
            // three blank leading cells.
            val firstWeekDay = (firstDateOfMonth.get(Calendar.DAY_OF_WEEK) - 1) % 7
            for (index in 0 until firstWeekDay) {
                days.add(Day(null, false))
            }

            val lastDate = firstDateOfMonth.clone() as Calendar
            // Rolling day 1 back by one wraps to the last day of the same month without changing
            // the month, so its day of month is the month length, such as 30 for April.
            lastDate.roll(Calendar.DAY_OF_MONTH, -1)  // 当月天数
            for (index in 0 until lastDate.get(Calendar.DAY_OF_MONTH)) {
                val thisDate = firstDateOfMonth.clone() as Calendar
                thisDate.add(Calendar.DAY_OF_MONTH, index)
                // Every cell is cloned from endTime and keeps its time of day, so only the cell
                // for endTime's own day can equal endTime; that day is enabled only with
                // isContainToday. Yesterday is also disabled when isNotContainYesterday is set.
                val enable = (thisDate == startTime || thisDate.after(startTime)) && (thisDate.before(endTime)||(isContainToday&&thisDate.time==endTime.time)) && if(isNotContainYesterday) !compareDateBean(thisDate.time, yesterDay.time) else true
                days.add(Day(thisDate.time, enable))
            }

            // Pads the last row out to Saturday: a month ending on Saturday gets no trailing
            // blanks, and one ending on Sunday gets six.
            val lastWeekDay = (lastDate.get(Calendar.DAY_OF_WEEK) - 1) % 7
            for (index in lastWeekDay until 6) {
                days.add(Day(null, false))
            }
            // Inserting at 0 while walking backwards leaves the list oldest first.
            monthes.add(0, Month(firstDateOfMonth.time, days))

            currentMonth = firstDateOfMonth.clone() as Calendar
            // The first day minus one is the last day of the previous month, which the next pass
            // starts from.
            currentMonth.add(Calendar.DAY_OF_MONTH, -1)  // 这个月第一天减一，变成上个月最大的一天
        }

        // 查找 from/to 所在位置
        var startIndexPath: IndexPath? = null  // startTime IndexPath
        var endIndexPath: IndexPath? = null  // endTime IndexPath
        for (monthSection in 0 until monthes.size) {
            val days = monthes[monthSection].days
            for (daySection in 0 until days.size) {
                val day = days[daySection]
                // Blank padding cells have no date and are skipped.
                val temp = day.date ?: continue
                // Comparing yyyy-MM-dd strings matches on the calendar day and ignores the time of
                // day.
                val format = SimpleDateFormat("yyyy-MM-dd")
                if (from != null && format.format(temp) == format.format(from!!)) {
                    startIndexPath = IndexPath(monthSection, daySection)
                    // from == to compares values, so a one-day range points both ends at the same
                    // cell; otherwise the else branch only matches the end on a different day.
                    if(from == to) {
                        endIndexPath = startIndexPath
                    }
                } else if (to != null && format.format(temp) == format.format(to!!)) {
                    endIndexPath = IndexPath(monthSection, daySection)
                }
            }
        }

        // Either index is null if its date is unset or falls outside the built months.
        return Pair(startIndexPath, endIndexPath)
    }

    override fun finish() {
        super.finish()
        // Replaces the closing transition for every exit path, including the close button and the
        // early exit in onCreate.
        overridePendingTransition(0, R.anim.activity_pop_close)
    }

    /**
     * 比较两个日期是否相同
     */
    private fun compareDateBean(date1: Date, date2: Date): Boolean {

        // Compares day of month, year, month and weekday, so two times on the same day count as
        // equal.
        return date1.date == date2.date && date1.year == date2.year && date1.month == date2.month && date1.day == date2.day

    }

}
