/*
 * Builds the fixed option lists behind a gallery's filter and sort choices. Each establish
 * function resolves a group name through the shared application context, then appends
 * TikTokGalleryChildItem entries in display order. Each entry pairs a formatted label with a key
 * string and, for time-windowed metrics, a start and end date from DateUtils. Two linked maps hold
 * preset date windows and top-count choices keyed by label, and they keep their insertion order.
 * The maps are filled once, when the object is first touched, while the builders compute dates on
 * every call and return a new list each time, so callers may change what they receive.
 */
package com.talravel.aidata.mvp.tiktok.gallery.utils

import android.content.Context
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.StringUtils
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.utils.DateUtils

/**
 * Kotlin object initialization runs top to bottom on first access, so mContext is set before the
 * two maps are built and before any builder can run.
 */
object DataMapUtils {

    /**
     * Read once when the object initializes, so the application instance must be set up before any
     * member here is first used; every builder resolves its group name and some labels through
     * this context.
     */
    val mContext: Context = App.getInstance()

    /**
     * linkedMapOf keeps insertion order, so iterating yields the single days first, then the
     * widening windows, and the custom entry last. The dates are taken once at initialization and
     * keep the day of first access, unlike the builders below, which call DateUtils on each
     * invocation.
     */
    val mDateMap = linkedMapOf<String, DateBean>().apply {
            this["今日"] = DateBean(DateUtils.getTodayDate(), DateUtils.getTodayDate())
            this["昨日"] = DateBean(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate())
            // Trailing windows end at yesterday rather than today. For example, this entry spans
            // DateUtils.getDate(-3) through getYesterdayDate, and the 7, 15 and 30 entries differ
            // only in the offset passed to getDate.
            this["近3天"] = DateBean(DateUtils.getDate(-3), DateUtils.getYesterdayDate())
            this["近7天"] = DateBean(DateUtils.getDate(-7), DateUtils.getYesterdayDate())
            this["近15天"] = DateBean(DateUtils.getDate(-15), DateUtils.getYesterdayDate())
            this["近30天"] = DateBean(DateUtils.getDate(-30), DateUtils.getYesterdayDate())
            // Unlike every other entry, this one carries no preset range, so any consumer must not
            // treat its fields as real dates.
            this["自定义"] = DateBean("", "")
        }

    /**
     * DateBean is reused here to carry a count instead of dates, with both fields holding the same
     * number string; for example, Top100 maps to ("100", "100"). Entries run from largest to
     * smallest, and linkedMapOf preserves that order.
     */
    val mTopCountMap = linkedMapOf<String, DateBean>().apply {
        this["Top500"] = DateBean("500", "500")
        this["Top300"] = DateBean("300", "300")
        this["Top100"] = DateBean("100", "100")
        this["Top50"] = DateBean("50", "50")
        this["Top10"] = DateBean("10", "10")
    }

    /**
     * Returns seven items when isAll is true (today, yesterday, 3, 7, 15 and 30 days, total) and
     * five when it is false (yesterday through 30 days only). Each item gets a label formatted
     * with the group name, the group name itself, a field key string and a date range.
     */
    fun establishLikeMap(isAll:Boolean = true): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.like)
        if (isAll) {
            // This is the only entry whose range ends on today rather than yesterday.
            tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_today_desc, name), name, "likeNumToday", startDate = DateUtils.getTodayDate(), endDate = DateUtils.getTodayDate()))
        }
        // The single-day yesterday entry uses the same date for start and end, mirroring the
        // yesterday pair in mDateMap.
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_one_day_desc, name), name, "likeNumYesterday", startDate = DateUtils.getYesterdayDate(), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_three_day_desc, name), name, "likeNum3day", startDate = DateUtils.getDate(-3), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_seven_day_desc, name), name, "likeNum7day", startDate = DateUtils.getDate(-7), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_half_month_day_desc, name), name, "likeNum15day", startDate = DateUtils.getDate(-15), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_30_day_desc, name), name, "likeNum30day", startDate = DateUtils.getDate(-30), endDate = DateUtils.getYesterdayDate()))
        if (isAll){
            // The total entry carries no date range, and with isAll it is always appended last,
            // after the 30-day window.
            tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_all_desc, name), name, "likeNumTotal", startDate = "", endDate = ""))
        }
        return tempList
    }


    /**
     * Same shape and ordering as establishLikeMap, with only the group name resource and the key
     * prefix changed. A change to the windows or to the isAll handling must be repeated in the
     * like, comment and forward builders to keep them aligned.
     */
    fun establishCommentMap(isAll:Boolean = true): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.Comment)
        if (isAll) {
            tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_today_desc, name), name, "commentNumToday", startDate = DateUtils.getTodayDate(), endDate = DateUtils.getTodayDate()))
        }
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_one_day_desc, name), name,  "commentNumYesterday", startDate = DateUtils.getYesterdayDate(), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_three_day_desc, name), name,  "commentNum3day", startDate = DateUtils.getDate(-3), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_seven_day_desc, name), name,  "commentNum7day", startDate = DateUtils.getDate(-7), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_half_month_day_desc, name), name,  "commentNum15day", startDate = DateUtils.getDate(-15), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_30_day_desc, name), name,  "commentNum30day", startDate = DateUtils.getDate(-30), endDate = DateUtils.getYesterdayDate()))
        if (isAll){
            tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_all_desc, name), name,  "commentNumTotal", startDate = "", endDate = ""))
        }
        return tempList
    }

    /**
     * Third copy of the like/comment pattern, using forward keys; with the default isAll = true it
     * returns seven items.
     */
    fun establishForwardMap(isAll:Boolean = true): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.forward)
        if (isAll) {
            tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_today_desc, name), name, "forwardNumToday", startDate = DateUtils.getTodayDate(), endDate = DateUtils.getTodayDate()))
        }
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_one_day_desc, name), name,  "forwardNumYesterday", startDate = DateUtils.getYesterdayDate(), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_three_day_desc, name), name,  "forwardNum3day", startDate = DateUtils.getDate(-3), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_seven_day_desc, name), name,  "forwardNum7day", startDate = DateUtils.getDate(-7), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_half_month_day_desc, name), name,  "forwardNum15day", startDate = DateUtils.getDate(-15), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_30_day_desc, name), name,  "forwardNum30day", startDate = DateUtils.getDate(-30), endDate = DateUtils.getYesterdayDate()))
        if (isAll){
            tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_all_desc, name), name, "forwardNumTotal", startDate = "", endDate = ""))
        }
        return tempList
    }

    /**
     * Both entries pass only label, group name and key, so the date range and any further fields
     * fall back to the TikTokGalleryChildItem constructor defaults.
     */
    fun establishOtherMap(): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.other)
        tempList.add(TikTokGalleryChildItem(mContext.getString(R.string.publish_new),name,"publishTime"))
        tempList.add(TikTokGalleryChildItem(mContext.getString(R.string.relative_goods_most), name, "originItemNum"))
        return tempList
    }


    /**
     * Unlike the like/comment/forward builders, this one takes no isAll flag and never adds today
     * or total entries, so it always returns five items. It uses the _1 label format variants, and
     * every entry shares the key "1", so items differ only by label and date range.
     */
    fun establishSaleVolumeMap(): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.sale)
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_one_day_desc_1,name),name,"1",startDate =DateUtils.getYesterdayDate(),endDate =  DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_three_day_desc_1, name), name, "1",startDate =DateUtils.getDate(-3), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_seven_day_desc_1, name), name, "1",startDate =DateUtils.getDate(-7), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_half_month_day_desc_1, name), name, "1",startDate =DateUtils.getDate(-15), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_30_day_desc_1, name), name, "1",startDate =DateUtils.getDate(-30), endDate = DateUtils.getYesterdayDate()))
        return tempList
    }

    /**
     * Same five windows and _1 formats as establishSaleVolumeMap, but every entry carries the key
     * "17"; callers telling items apart must use the dates or labels rather than the key.
     */
    fun establishSaleAmountMap(): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.sale_amount)
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_one_day_desc_1,name),name,"17",startDate = DateUtils.getYesterdayDate(), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_three_day_desc_1, name), name, "17",startDate = DateUtils.getDate(-3), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_seven_day_desc_1, name), name, "17",startDate = DateUtils.getDate(-7), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_half_month_day_desc_1, name), name, "17",startDate = DateUtils.getDate(-15), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_30_day_desc_1, name), name, "17",startDate = DateUtils.getDate(-30), endDate = DateUtils.getYesterdayDate()))
        return tempList
    }

    /**
     * Same five-window pattern again, with all entries keyed "2" and labelled with the view-count
     * group name.
     */
    fun establishViewCountMap(): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.view_count)
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_one_day_desc_1,name),name,"2",startDate = DateUtils.getYesterdayDate(), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_three_day_desc_1, name), name, "2",startDate = DateUtils.getDate(-3), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_seven_day_desc_1, name), name, "2",startDate = DateUtils.getDate(-7), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_half_month_day_desc_1, name), name, "2",startDate = DateUtils.getDate(-15), endDate = DateUtils.getYesterdayDate()))
        tempList.add(TikTokGalleryChildItem(StringUtils.format(R.string.format_30_day_desc_1, name), name, "2",startDate = DateUtils.getDate(-30), endDate = DateUtils.getYesterdayDate()))
        return tempList
    }

    /**
     * Both entries share the key "7" and differ only in the fourth positional argument, "desc"
     * first and "asc" second. Their labels are literal strings rather than resources, so they are
     * not resolved through mContext.
     */
    fun establishPriceMap(): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.rank_price)
        tempList.add(TikTokGalleryChildItem("价格降序",name,"7","desc"))
        tempList.add(TikTokGalleryChildItem("价格升序", name, "7","asc"))
        return tempList
    }

    /**
     * Mirrors establishPriceMap with the key "3": the descending option comes first and the
     * ascending one second, with literal labels and the record-time group name from resources.
     */
    fun establishRecordTimeMap(): ArrayList<TikTokGalleryChildItem> {
        val tempList = arrayListOf<TikTokGalleryChildItem>()
        val name = mContext.getString(R.string.record_time)
        tempList.add(TikTokGalleryChildItem("收录时间降序",name,"3","desc"))
        tempList.add(TikTokGalleryChildItem("收录时间升序", name, "3","asc"))
        return tempList
    }



}
