/*
 * Supplies locally built choice lists for six shop-filter items. setOffLineData lets the base
 * fetcher run first. It then matches the affected item's itemType_2 and hands mView
 * FilterChildItems built by the private builders below or from fixed labels. Range choices carry
 * an InputNumberBean and date choices a DateBean as payload, which TiktokShopLibParamsConvert
 * turns into request parameters under the same item-type keys.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.shop.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class TiktokShopLibDataFetcher : TiktokBaseDataFetcher() {
    /**
     * The base Disposable is discarded and null is always returned, since every list here is built
     * in memory; unmatched item types get only the base handling.
     */
    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        super.setOffLineData(updateItems, affectedItem)
        when (affectedItem.itemType_2) {
            "TikTok_interval_YESTERDAY_volume" -> {
                // The safe call skips delivery when no view is attached, and the last
                // FilterChildItem argument is true only for a title equal to 自定义.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initYesterdaySaleData().map { FilterChildItem(it.title, it,  false, it.title == "自定义") }
                )
            }
            "TikTok_interval_AVERAGE_PRICE" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initPriceData().map { FilterChildItem(it.title, it,  false, it.title == "自定义") }
                )
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                // The label doubles as the payload, and the converter maps these exact three
                // labels to isVideoShop, so renaming one here must be matched there.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf(
                        "不限",
                        "有作品带货",
                        "无作品带货"
                    ).map { FilterChildItem(it, it) }
                )
            }
            "TikTok_include_time" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initIncludeTimeData().map {
                        FilterChildItem(it.desc, it, false, it.desc == "自定义")
                    })
            }
            "TikTok_IS_LIVE_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf(
                        "不限",
                        "有直播带货",
                        "无直播带货"
                    ).map {
                        FilterChildItem(it, it)
                    }
                )
            }
            "TikTok_interval_YESTERDAY_SALE_AMOUNT" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initYesterdaySaleAmountData().map {
                        FilterChildItem(
                            it.title,
                            it,
                            false,
                            it.title == "自定义"
                        )
                    })
            }
        }
        return null
    }

    /**
     * Presets run 不限, 昨日, then 近3/7/15/30天, each pairing DateUtils.getDate(-n) as start with
     * getDate(-1) as end; 近7天 uses -7 and -1, so every range ends on the same day as 昨日. 不限 passes
     * empty strings for both dates.
     */
    private fun initIncludeTimeData(): ArrayList<DateBean> {
        val list = arrayListOf<DateBean>()
        list.add(DateBean("", "", "不限"))
        val yesterdayStartTime = DateUtils.getDate(-1)
        val yesterdayEndTime = DateUtils.getDate(-1)
        list.add(DateBean(yesterdayStartTime, yesterdayEndTime, "昨日"))
        val last3DayStartTime = DateUtils.getDate(-3)
        val last3DayEndTime = DateUtils.getDate(-1)
        list.add(DateBean(last3DayStartTime, last3DayEndTime, "近3天"))
        val last7DayStartTime = DateUtils.getDate(-7)
        val last7DayEndTime = DateUtils.getDate(-1)
        list.add(DateBean(last7DayStartTime, last7DayEndTime, "近7天"))
        val last15DayStartTime = DateUtils.getDate(-15)
        val last15DayEndTime = DateUtils.getDate(-1)
        list.add(DateBean(last15DayStartTime, last15DayEndTime, "近15天"))
        val last30DayStartTime = DateUtils.getDate(-30)
        val last30DayEndTime = DateUtils.getDate(-1)
        list.add(DateBean(last30DayStartTime, last30DayEndTime, "近30天"))
        return list
    }

    /**
     * Brackets are in 万 (10,000): 50 * 10000L is 500,000, so 50万-100万 covers 500,000 to 1,000,000.
     * The second and third arguments are the lower and upper bounds as the labels show, null where
     * a label names no bound, and neighbours share an endpoint.
     */
    private fun initYesterdaySaleAmountData(): ArrayList<InputNumberBean> {
        val list = arrayListOf<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("50万以下", null, 50 * 10000L))
        list.add(InputNumberBean("50万-100万", 50 * 10000L, 100 * 10000L))
        list.add(InputNumberBean("100万-200万", 100 * 10000L, 200 * 10000L))
        list.add(InputNumberBean("200万-500万", 200 * 10000L, 500 * 10000L))
        list.add(InputNumberBean("500万以上", 500 * 10000L, null))

        return list
    }

    /**
     * Sales-volume brackets in raw counts; the 1万 in the labels is written as 10000L.
     */
    private fun initYesterdaySaleData(): ArrayList<InputNumberBean> {
        val list = arrayListOf<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("5000以下", null, 5000L))
        list.add(InputNumberBean("5000-1万", 5000L, 10000L))
        list.add(InputNumberBean("1万-2万", 10000L, 20000L))
        list.add(InputNumberBean("2万-5万", 20000L, 50000L))
        list.add(InputNumberBean("5万以上", 50000L, null))

        return list
    }

    /**
     * Same layout as above: 50-100 carries 50L and 100L, and 50以下 and 500以上 carry null on their
     * open side.
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        val list = arrayListOf<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("50以下", null, 50L))
        list.add(InputNumberBean("50-100", 50L, 100L))
        list.add(InputNumberBean("100-200", 100L, 200L))
        list.add(InputNumberBean("200-500", 200L, 500L))
        list.add(InputNumberBean("500以上", 500L, null))
        return list
    }
}
