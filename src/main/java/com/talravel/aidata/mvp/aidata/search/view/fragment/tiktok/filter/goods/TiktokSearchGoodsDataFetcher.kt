/*
 * Builds, on the device, the option lists for several goods-search filter groups that are filled
 * without a server request. setOffLineData first runs the base class handling. It then switches on
 * the affected entity's itemType_2, builds a preset list of date ranges, count ranges, price
 * ranges or labels, wraps each preset in a FilterChildItem and passes the list to mView's
 * onGetFilterItemDataSuccess. Only entries labelled "自定义" are flagged as custom, so the filter UI
 * can tell them apart from fixed presets.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.goods

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class TiktokSearchGoodsDataFetcher : TiktokBaseDataFetcher() {


    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        super.setOffLineData(updateItems, affectedItem)
        // Item types that match no branch get no callback from this method.
        when (affectedItem.itemType_2) {
            "TikTok_include_time" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initIncludeTimeData().map {
                        // The custom date entry starts with empty start and end strings; its range
                        // is only filled in later, when the user picks dates.
                        FilterChildItem(item = it,
                            itemName = it.desc,
                            isCustom = it.desc == "自定义")
                    })
            }
            "TikTok_interval_VOLUME",
            "TikTok_interval_VIEW_NUM" -> {
                // Monthly volume and view-count groups share one preset list, so changing
                // initSaleData changes both groups.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initSaleData().map {
                        FilterChildItem(item = it,
                            itemName = it.title ?: "",
                            isCustom = it.title == "自定义")
                    })
            }

            "TikTok_interval_price" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initPriceData().map {
                        FilterChildItem(item = it,
                            itemName = it.title ?: "",
                            isCustom = it.title == "自定义")
                    })
            }
            "TikTok_IS_LIVE_ITEM",
            "TikTok_IS_VIDEO_ITEM" -> {
                // These yes/no groups use plain strings, with the same string as both item and
                // display name, and none of them is custom.
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    listOf("不限", "参与过", "未参与过").map { FilterChildItem(itemName = it, item = it) })

            }

        }

        // No asynchronous work is started here, so there is nothing to dispose.
        return null

    }


    /**
     * The list is rebuilt on each call, so the dates follow the current DateUtils.getDate results.
     * Every fixed range ends at offset -1; for example "近7天" runs from getDate(-7) to getDate(-1).
     */
    private fun initIncludeTimeData(): ArrayList<DateBean> {
        return arrayListOf<DateBean>().apply {
            this.add(DateBean("", "", "不限"))
            this.add(DateBean(DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日"))
            this.add(DateBean(DateUtils.getDate(-7), DateUtils.getDate(-1), "近7天"))
            this.add(DateBean(DateUtils.getDate(-30), DateUtils.getDate(-1), "近30天"))
            this.add(DateBean("", "", "自定义"))
        }
    }

    /**
     * A null bound leaves that side open; "不限" and "自定义" have both bounds null.
     */
    private fun initSaleData(): List<InputNumberBean> {
        return arrayListOf<InputNumberBean>().apply {
            this.add(InputNumberBean("不限", null, null))
            this.add(InputNumberBean("100-200", 100, 200))
            this.add(InputNumberBean("200-500", 200, 500))
            this.add(InputNumberBean("500-1000", 500, 1000))
            this.add(InputNumberBean("1000-1500", 1000, 1500))
            this.add(InputNumberBean("自定义", null, null))
        }
    }


    /**
     * "50以下" sets only a maximum of 50 and "300以上" only a minimum of 300. Neighbouring ranges
     * share their edge values, such as 100 in both 50-100 and 100-200.
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        return arrayListOf<InputNumberBean>().apply {
            this.add(InputNumberBean("不限", null, null))
            this.add(InputNumberBean("50以下", null, 50))
            this.add(InputNumberBean("50-100", 50, 100))
            this.add(InputNumberBean("100-200", 100, 200))
            this.add(InputNumberBean("200-300", 200, 300))
            this.add(InputNumberBean("300以上", 300, null))
            this.add(InputNumberBean("自定义", null, null))
        }
    }
}
