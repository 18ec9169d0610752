package com.talravel.aidata.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers. Dates travel as "yyyy-MM-dd" strings ([YMD_BREAK]) and times as
 * "yyyy-MM-dd HH:mm:ss" ([YMDHMS_BREAK]); day and month offsets count from today (negative = past).
 * Formatting functions return "" for a null, blank or unparsable input.
 */
object DateUtils {

    const val YMD_BREAK = "yyyy-MM-dd"
    const val YMDHMS_BREAK = "yyyy-MM-dd HH:mm:ss"
    const val YMDHMS_BREAK_HALF = "yyyy-MM-dd HH:mm"
    const val YMDHMS_BREAK_HALF_CHINESE = "yyyy年MM月dd日 HH:mm"
    const val HM_BREAK = "HH:mm"
    const val MD_ZK = "MM-dd"
    const val YMD_PICTURE = "yyyy.MM.dd"
    const val YM_PICTURE = "yyyy.MM"
    private const val YM_BREAK = "yyyy-MM"

    /** Patterns tried in turn when a string of unknown shape is parsed. */
    private val PARSE_PATTERNS = arrayOf(
        YMDHMS_BREAK,
        YMDHMS_BREAK_HALF,
        "yyyy-MM-dd'T'HH:mm:ss",
        YMD_BREAK,
        "yyyy/MM/dd HH:mm:ss",
        "yyyy/MM/dd",
        YMD_PICTURE,
        "yyyyMMdd",
        YM_BREAK
    )

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }

    private fun format(date: Date, pattern: String): String = format(pattern).format(date)

    private fun parse(str: String?, pattern: String): Date? {
        if (str.isNullOrBlank()) return null
        return try {
            format(pattern).parse(str.trim())
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Reads a date or time in any of [PARSE_PATTERNS], or a timestamp of 10 (seconds) or 13
     * (milliseconds) digits.
     */
    private fun parseAny(str: String?): Date? {
        if (str.isNullOrBlank()) return null
        val text = str.trim()
        if (text.all { it.isDigit() } && (text.length == 10 || text.length == 13)) {
            val value = text.toLong()
            return Date(if (text.length == 10) value * 1000 else value)
        }
        PARSE_PATTERNS.forEach { pattern ->
            // A pattern without time fields must not swallow a string that carries a time.
            val date = parse(text, pattern)
            if (date != null) return date
        }
        return null
    }

    private fun todayCalendar(): Calendar = Calendar.getInstance()

    private fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // ---------------------------------------------------------------- days from today

    /** The date [day] days from today, in [pattern] ("yyyy-MM-dd" by default). */
    fun getDate(day: Int, pattern: String = YMD_BREAK): String {
        val calendar = todayCalendar()
        calendar.add(Calendar.DAY_OF_MONTH, day)
        return format(calendar.time, pattern)
    }

    fun getTodayDate(): String = getDate(0)

    @get:JvmName("todayDateValue")
    val todayDate: String
        get() = getTodayDate()

    fun getYesterdayDate(): String = getDate(-1)

    @get:JvmName("yesterdayDateValue")
    val yesterdayDate: String
        get() = getYesterdayDate()

    fun getSevenBeforeDate(): String = getDate(-7)

    @get:JvmName("sevenBeforeDateValue")
    val sevenBeforeDate: String
        get() = getSevenBeforeDate()

    val twoWeekBeforeDate: String
        get() = getDate(-14)

    /** Start of the 30-day window that ends yesterday. */
    fun getLastMonthDate(): String = getDate(-30)

    @get:JvmName("lastMonthDateValue")
    val lastMonthDate: String
        get() = getLastMonthDate()

    /** A month back: the start of the default 30-day range. */
    fun getMonthBeforeDayDate(): String = getDate(-30)

    @get:JvmName("monthBeforeDayDateValue")
    val monthBeforeDayDate: String
        get() = getMonthBeforeDayDate()

    fun getNinetyBeforeDate(): String = getDate(-90)

    @get:JvmName("ninetyBeforeDateValue")
    val ninetyBeforeDate: String
        get() = getNinetyBeforeDate()

    /** Start of the 365-day range ("近一年"). */
    fun getOneYearBefore(): String = getDate(-365)

    @get:JvmName("oneYearBeforeValue")
    val oneYearBefore: String
        get() = getOneYearBefore()

    /** The same day one calendar year ago. */
    fun getLastYearDate(): String {
        val calendar = todayCalendar()
        calendar.add(Calendar.YEAR, -1)
        return format(calendar.time, YMD_BREAK)
    }

    /** Yesterday as "yyyy.MM.dd". */
    fun getYesterdayDatePICTURE(): String = getDate(-1, YMD_PICTURE)

    /** The date [day] days from today as "yyyy.MM.dd". */
    fun getDatePICTURE(day: Int): String = getDate(day, YMD_PICTURE)

    /** Today as "dd/MM": the day comes first, so callers can enlarge its two digits. */
    fun getTodayDateDM(): String = format(todayCalendar().time, "dd/MM")

    /** Today's day of the month, two digits. */
    fun getToday(): String = format(todayCalendar().time, "dd")

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    fun getTodayNowTime(): String = format(todayCalendar().time, YMDHMS_BREAK)

    /** Midnight at the start of the day [day] days from today, in milliseconds. */
    fun getDateStartInMillis(day: Int): Long {
        val calendar = startOfDay(todayCalendar())
        calendar.add(Calendar.DAY_OF_MONTH, day)
        return calendar.timeInMillis
    }

    /** This moment one year ago, in milliseconds. */
    fun getLastYearTimestamp(): Long {
        val calendar = todayCalendar()
        calendar.add(Calendar.YEAR, -1)
        return calendar.timeInMillis
    }

    /** This moment two years ago, in milliseconds. */
    fun getLast2YearTimestamp(): Long {
        val calendar = todayCalendar()
        calendar.add(Calendar.YEAR, -2)
        return calendar.timeInMillis
    }

    /** Formats a time in milliseconds as "yyyy-MM-dd". */
    fun parseDate(time: Long): String = format(Date(time), YMD_BREAK)

    fun isYesterday(date: String?): Boolean = date == getYesterdayDate()

    // ---------------------------------------------------------------- months and years

    /** The month [month] months from this one, as "yyyy-MM" or in [pattern]. */
    fun getMonth(month: Int, pattern: String = YM_BREAK): String {
        val calendar = todayCalendar()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, month)
        return format(calendar.time, pattern)
    }

    /** The date [month] months and [day] days from today, as "yyyy-MM-dd". */
    fun getMonth(month: Int, day: Int): String {
        val calendar = todayCalendar()
        calendar.add(Calendar.MONTH, month)
        calendar.add(Calendar.DAY_OF_MONTH, day)
        return format(calendar.time, YMD_BREAK)
    }

    /**
     * The last day of the month before the month [month] months from this one: 0 gives the last
     * day of last month, so `getMonth(m - 1) + "-01"` to `getMonthLastDate(m)` is one whole month.
     */
    fun getMonthLastDate(month: Int): String {
        val calendar = todayCalendar()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, month)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return format(calendar.time, YMD_BREAK)
    }

    /** The month number (1..12) of the month [month] months from this one. */
    fun getOnlyMonth(month: Int): Int {
        val calendar = todayCalendar()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, month)
        return calendar.get(Calendar.MONTH) + 1
    }

    /** The year of the month [month] months from this one. */
    fun getOnlyYear(month: Int): Int {
        val calendar = todayCalendar()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, month)
        return calendar.get(Calendar.YEAR)
    }

    /** The year [year] years from this one, as "yyyy". */
    fun getYear(year: Int): String {
        val calendar = todayCalendar()
        calendar.add(Calendar.YEAR, year)
        return format(calendar.time, "yyyy")
    }

    /** The first day of the quarter before the one [calendar] falls in. */
    fun getLastQuarterFirstDay(calendar: Calendar): Calendar {
        val result = calendar.clone() as Calendar
        val quarterFirstMonth = result.get(Calendar.MONTH) / 3 * 3
        result.set(Calendar.DAY_OF_MONTH, 1)
        result.set(Calendar.MONTH, quarterFirstMonth)
        result.add(Calendar.MONTH, -3)
        return result
    }

    /** The Calendar day of week (SUNDAY = 1 .. SATURDAY = 7) of a "yyyy-MM-dd" date. */
    fun getWeek(date: String?): Int {
        val parsed = parseAny(date) ?: return todayCalendar().get(Calendar.DAY_OF_WEEK)
        return calendarOf(parsed).get(Calendar.DAY_OF_WEEK)
    }

    // ---------------------------------------------------------------- relative to a date

    private fun shiftDate(date: String?, field: Int, amount: Int, pattern: String): String {
        val parsed = parseAny(date) ?: return date ?: ""
        val calendar = calendarOf(parsed)
        calendar.add(field, amount)
        return format(calendar.time, pattern)
    }

    /** The day before [date], as "yyyy-MM-dd". */
    fun getBeforeDayByDate(date: String?): String = shiftDate(date, Calendar.DAY_OF_MONTH, -1, YMD_BREAK)

    /** The day after [date], as "yyyy-MM-dd". */
    fun getAfterDayByDate(date: String?): String = shiftDate(date, Calendar.DAY_OF_MONTH, 1, YMD_BREAK)

    /** The month before [month] ("yyyy-MM" or a full date), as "yyyy-MM". */
    fun getBeforeMonthByMonth(month: String?): String = shiftDate(month, Calendar.MONTH, -1, YM_BREAK)

    /**
     * The sales window of a goods item put on sale at [saleTime]: from the sale date, or from a
     * month back when it went on sale earlier, to yesterday. A sale date of yesterday or later
     * gives yesterday for both ends.
     */
    fun getMonthBeforeDayByDate(saleTime: String?): Pair<String, String> {
        val yesterday = getYesterdayDate()
        val monthBefore = getMonthBeforeDayDate()
        val saleDate = formatToYMD(saleTime)
        val start = when {
            saleDate.isEmpty() -> monthBefore
            compareDate(saleDate, yesterday) >= 0 -> yesterday
            compareDate(saleDate, monthBefore) > 0 -> saleDate
            else -> monthBefore
        }
        return Pair(start, yesterday)
    }

    /**
     * [time] ("yyyy-MM-dd HH:mm:ss") cut to its whole hour and moved [hour] hours back. An
     * unparsable time counts from now.
     */
    fun formatDateHourFromStr(time: String?, hour: Int): Calendar {
        val calendar = calendarOf(parseAny(time) ?: Date())
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.HOUR_OF_DAY, -hour)
        return calendar
    }

    // ---------------------------------------------------------------- comparing

    /**
     * Whole days from [second] to [first]: positive when [first] is later, 0 on the same day.
     * Either date unparsable gives 0.
     */
    fun compareDate(first: String?, second: String?): Int {
        val firstDate = parseAny(first) ?: return 0
        val secondDate = parseAny(second) ?: return 0
        val firstDay = startOfDay(calendarOf(firstDate)).timeInMillis
        val secondDay = startOfDay(calendarOf(secondDate)).timeInMillis
        // Rounded, so a daylight-saving hour does not lose a day.
        return Math.round((firstDay - secondDay) / (24 * 60 * 60 * 1000.0)).toInt()
    }

    /** Days from [startDate] to [endDate]; -1 when either is unparsable. */
    fun getDateDays(startDate: String?, endDate: String?): Int {
        if (parseAny(startDate) == null || parseAny(endDate) == null) return -1
        return compareDate(endDate, startDate)
    }

    /**
     * Days from [startDate] to [endDate], the number of days in the range less one; -1 when either
     * date is unparsable, so that callers adding one get 0 for "no range".
     */
    fun getDateDays2(startDate: String?, endDate: String?): Int {
        if (parseAny(startDate) == null || parseAny(endDate) == null) return -1
        return compareDate(endDate, startDate)
    }

    // ---------------------------------------------------------------- timestamps

    /** Milliseconds of [time] read with [pattern]; 0 when it cannot be read. */
    fun getTimestamp(time: String?, pattern: String): Long = parse(time, pattern)?.time ?: 0L

    /** Milliseconds of a date or time of any known shape; 0 when it cannot be read. */
    fun getTimestamp(time: String?): Long = parseAny(time)?.time ?: 0L

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it cannot be read. */
    fun getTimestampHMS(time: String?): Long = getTimestamp(time, YMDHMS_BREAK)

    // ---------------------------------------------------------------- formatting

    /** Reformats [date] from [oldPattern] to [newPattern]; an unreadable date is returned as is. */
    fun changeDateFormat(date: String?, oldPattern: String, newPattern: String): String {
        val parsed = parse(date, oldPattern) ?: parseAny(date) ?: return date ?: ""
        return format(parsed, newPattern)
    }

    private fun formatAny(time: String?, pattern: String): String {
        val parsed = parseAny(time) ?: return ""
        return format(parsed, pattern)
    }

    /** A date or time of any known shape as "yyyy-MM-dd". */
    fun formatToYMD(time: String?): String = formatAny(time, YMD_BREAK)

    /** Milliseconds as "yyyy-MM-dd"; "" for null. */
    fun formatToYMD(time: Long?): String = if (time == null) "" else format(Date(time), YMD_BREAK)

    /** A time string or a timestamp string as "yyyy-MM-dd". */
    fun formatToYMDFromStr(time: String?): String = formatAny(time, YMD_BREAK)

    /** A date or time as [pattern]. */
    fun formatDateFromStr(time: String?, pattern: String): String = formatAny(time, pattern)

    /** A date or time as "yyyy-MM-dd HH:mm", or in [pattern]. */
    fun formatToYMDHM(time: String?, pattern: String = YMDHMS_BREAK_HALF): String = formatAny(time, pattern)

    /** [time] read with [oldFormat] and written with [newFormat]. */
    fun formatToYMDHM2(time: String?, oldFormat: String = YMDHMS_BREAK, newFormat: String = YMDHMS_BREAK_HALF): String {
        val parsed = parse(time, oldFormat) ?: parseAny(time) ?: return ""
        return format(parsed, newFormat)
    }

    /** As "yyyy年MM月dd日 HH:mm". */
    fun formatToYMDHMChinese(time: String?): String = formatAny(time, YMDHMS_BREAK_HALF_CHINESE)

    /** As "MM-dd HH:mm". */
    fun formatToMDHMHALF(time: String?): String = formatAny(time, "MM-dd HH:mm")

    /** As "yyyy.MM.dd". */
    fun formatToY_M_D(time: String?): String = formatAny(time, YMD_PICTURE)

    /** As "yyyy年MM月dd日". */
    fun formatToY_M_D_(time: String?): String = formatAny(time, "yyyy年MM月dd日")

    /** As "HH:mm". */
    fun formatToHHMM(time: String?): String = formatAny(time, HM_BREAK)

    /** As "MM-dd". */
    fun formatMD(time: String?): String = formatAny(time, MD_ZK)

    /** As "MM.dd". */
    fun formatMMDD(time: String?): String = formatAny(time, "MM.dd")

    // ---------------------------------------------------------------- titles

    /** "yyyy-MM-dd" as "yyyy年MM月dd日". */
    fun transDateTitle(date: String?): String = formatAny(date, "yyyy年MM月dd日")

    /** "yyyy-MM-dd" as "MM月dd日". */
    fun transNoYearDateTitle(date: String?): String = formatAny(date, "MM月dd日")

    /** The year of a date, "yyyy". */
    fun transYearTitle(date: String?): String = formatAny(date, "yyyy")

    /** "yyyy-MM-dd" as "yy.MM.dd". */
    fun transDayTitle(date: String?): String = formatAny(date, "yy.MM.dd")

    /** The month of a date as "yyyy年MM月". */
    fun transMonthTitle(date: String?): String = formatAny(date, "yyyy年MM月")

    /** The quarter from [startDate] to [endDate] as "yyyy年一季度" .. "yyyy年四季度". */
    fun transSeasonTitle(startDate: String?, endDate: String?): String {
        val parsed = parseAny(startDate) ?: parseAny(endDate) ?: return ""
        val calendar = calendarOf(parsed)
        val season = when (calendar.get(Calendar.MONTH) / 3) {
            0 -> "一"
            1 -> "二"
            2 -> "三"
            else -> "四"
        }
        return "${calendar.get(Calendar.YEAR)}年${season}季度"
    }

    /**
     * The first date of a preset date title that ends yesterday: "昨日"/"昨天" is yesterday,
     * "近N天"/"近N日" is N days back, "近N周" N weeks, "近N个月"/"近N月" N months, "近半年" six
     * months, "近N年"/"近一年" N years. Any other title gives yesterday.
     */
    fun transFilterDateTitleToFirstDate(title: String?): String {
        val text = title?.trim() ?: return getYesterdayDate()
        if (text == "昨日" || text == "昨天") return getYesterdayDate()
        if (text == "今日" || text == "今天") return getTodayDate()
        if (text.contains("半年")) return getMonth(-6, 0)
        val numberText = text.filter { it.isDigit() }
        val number = numberText.toIntOrNull() ?: when {
            text.contains("一") -> 1
            text.contains("两") || text.contains("二") -> 2
            text.contains("三") -> 3
            else -> null
        } ?: return getYesterdayDate()
        return when {
            text.endsWith("天") || text.endsWith("日") -> getDate(-number)
            text.endsWith("周") -> getDate(-number * 7)
            text.endsWith("月") -> getMonth(-number, 0)
            text.endsWith("年") -> getDate(-365 * number)
            else -> getYesterdayDate()
        }
    }
}
