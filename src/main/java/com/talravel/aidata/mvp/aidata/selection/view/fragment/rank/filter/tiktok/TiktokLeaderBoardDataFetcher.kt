/*
 * Supplies fixed option lists for three TikTok leaderboard filters, then still hands the same call
 * to TiktokBaseDataFetcher. Shop type options come from a string array resource, publish time from
 * DateUtils.getDate offsets, and price from fixed numeric ranges. Each list is wrapped in
 * FilterChildItem and passed to the view through onGetFilterItemDataSuccess.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class TiktokLeaderBoardDataFetcher : TiktokBaseDataFetcher() {

    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // Matching is on itemType_2. Items of any other type get no list here and depend only on
        // the base call.
        when (affectedItem.itemType_2) {
            "TikTok_SHOP_TYPE" -> {//商铺类型
                // Each resource string is used as both the display name and the item value.
                mView?.onGetFilterItemDataSuccess(affectedItem, AppUtils.resource.getStringArray(R.array.array_goods_resource).map { FilterChildItem(itemName = it, item = it) })
            }
            "TikTok_ITEM_PUBLISH_TIME" -> {//视频发布时间
                // DateBean.desc is the label, and the whole DateBean, with its dates, is the
                // chosen value.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initVideoCountDate().map { FilterChildItem(itemName = it.desc, item = it) }
                )
            }
            "TikTok_interval_price" -> {//价格区间
                // The title is the label, and the whole InputNumberBean, with its bounds, is the
                // chosen value.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initPriceData().map { FilterChildItem(itemName = it.title, item = it) }
                )
            }
        }
        // The base implementation runs after the view has already received any offline list. Its
        // Disposable is what this method returns.
        return super.setOffLineData(updateItems, affectedItem)
    }

    /**
     * 设置价格区间数据
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        // A null bound means the range is open on that side. The first entry has no bounds, 50以下
        // has only a maximum of 50, and 1500以上 has only a minimum of 1500. Adjacent ranges share
        // an endpoint: 100 is the maximum of 50-100 and the minimum of 100-200.
        return ArrayList<InputNumberBean>().apply {
            add(InputNumberBean(title = "不限", minNumber = null, maxNumber = null))
            add(InputNumberBean(title = "50以下", minNumber = null, maxNumber = 50L))
            add(InputNumberBean(title = "50-100", minNumber = 50L, maxNumber = 100L))
            add(InputNumberBean(title = "100-200", minNumber = 100L, maxNumber = 200L))
            add(InputNumberBean(title = "200-300", minNumber = 200L, maxNumber = 300L))
            add(InputNumberBean(title = "300-500", minNumber = 300L, maxNumber = 500L))
            add(InputNumberBean(title = "500-1000", minNumber = 500L, maxNumber = 1000L))
            add(InputNumberBean(title = "1000-1500", minNumber = 1000L, maxNumber = 1500L))
            add(InputNumberBean(title = "1500以上", minNumber = 1500L, maxNumber = null))
        }
    }

    /**
     * 视频发布时间
     */
    private fun initVideoCountDate(): ArrayList<DateBean> {
        // The no-limit entry uses empty start and end dates. Every other range ends at offset -1
        // and starts at its own offset. For example, 近7天 spans getDate(-7) to getDate(-1), and 昨日
        // uses -1 for both ends.
        return ArrayList<DateBean>().apply {
            add(DateBean(startDate = "", endDate = "", desc = "不限"))
            add(DateBean(startDate = DateUtils.getDate(-1), endDate = DateUtils.getDate(-1), desc = "昨日"))
            add(DateBean(startDate = DateUtils.getDate(-3), endDate = DateUtils.getDate(-1), desc = "近3天"))
            add(DateBean(startDate = DateUtils.getDate(-7), endDate = DateUtils.getDate(-1), desc = "近7天"))
            add(DateBean(startDate = DateUtils.getDate(-15), endDate = DateUtils.getDate(-1), desc = "近15天"))
            add(DateBean(startDate = DateUtils.getDate(-30), endDate = DateUtils.getDate(-1), desc = "近30天"))

        }
    }

}
