/*
 * Fills the choice lists for the shop filter items. The data-time item is loaded over the network
 * in getData, and every other type is passed on to the parent's getData. setOffLineData handles
 * four item types from locally built lists: two interval lists, a coop-type label list and a price
 * list. Each result reaches mView through onGetFilterItemDataSuccess. Only the network branch
 * returns a Disposable; the offline branches return null after delivering synchronously. Each
 * interval list starts with an unbounded entry and ends with a custom entry. The bounded entries
 * in between chain end to start, so each upper bound is the next entry's lower bound.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.DouyinMonitorIndustryDataFetcher
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class MonitorTiktokShopDataFetcher : DouyinMonitorIndustryDataFetcher() {
    /**
     * Only TikTok_ITEM_DATA_TIME is handled here. Any other itemType_2 falls through to
     * super.getData, and its Disposable is returned unchanged.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                // The result is the generated presets followed by the fetched activity ranges,
                // each cut before its first space. It is delivered asynchronously, and the
                // returned Disposable lets the caller cancel the pending request.
                mRetrofit.getTiktokLibraryActivity()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView,true){
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            // A null success is treated the same as false.
                            if (mData.success==true){
                                val list: ArrayList<DateBean> = ArrayList()
                                // The presets are added first, so the activity entries always
                                // follow them.
                                list.addAll(DateParseHelper.dateGenerate(31, false, true))
                                val result = mData.result
                                if (result != null) {
                                    for (item in result) {
                                        // only the part before the first space is kept
                                        list.add(
                                            DateBean(
                                                if (item.startDate.contains(" ")) {
                                                    // split(" ")[0] keeps the text before the first
                                                    // space. A value that starts with a space yields an
                                                    // empty string.
                                                    item.startDate.split(" ")[0]
                                                } else {
                                                    item.startDate
                                                },
                                                if (item.endDate.contains(" ")) {
                                                    item.endDate.split(" ")[0]
                                                } else {
                                                    item.endDate
                                                },
                                                item.activity
                                            )
                                        )
                                    }
                                }
                                // isCustom is set only for an entry whose desc equals "自定义".
                                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                                    FilterChildItem(itemName = it.desc, item = it,
                                        isCustom = it.desc=="自定义")
                                })
                            }else{
                                // On an unsuccessful response, the presets are delivered without
                                // any activity ranges.
                                mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(31, false, true).map {
                                    FilterChildItem(itemName = it.desc, item = it,
                                        isCustom = it.desc=="自定义")
                                })
                            }

                        }
                    })
            }

            else -> super.getData(updateItems, affectedItem)
        }
    }


    /**
     * Each handled type gets a list built in place and delivered at once, followed by a null
     * return. Unknown types return null with nothing delivered.
     */
    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType_2) {
            "TikTok_interval_COOP_HOST_NUM" -> {
                // For every InputNumberBean list here, title is both the display name and the
                // custom test.
                mView?.onGetFilterItemDataSuccess(affectedItem, initCoopHostNumData().map {
                    FilterChildItem(itemName = it.title, item = it,isCustom = it.title=="自定义")
                })
                null
            }
            "TikTok_interval_price" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initPriceData().map {
                    FilterChildItem(itemName = it.title, item = it,isCustom = it.title=="自定义")
                })
                null
            }
            "TikTok_COOP_TYPE" -> {
                // These plain labels serve as both name and value, and none is flagged custom.
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限","直播带货为主", "作品带货为主", "商品卡为主").map {
                    FilterChildItem(itemName = it, item = it)
                })
                null
            }
            "TikTok_interval_COOP_NUM" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initCoopNumData().map {
                    FilterChildItem(itemName = it.title, item = it,isCustom = it.title=="自定义")
                })
                null
            }
            else -> {
                null
            }
        }
    }

    /**
     * Builds the price choices. An open end is left null, as in the first and the "¥300以上"
     * entries. For example, "¥50-100" carries 50 and 100, and the next entry starts at 100.
     */
    private fun initPriceData(): List<InputNumberBean> {
        val priceData: ArrayList<InputNumberBean> = ArrayList()

        priceData.add(InputNumberBean("不限", null, null))

        priceData.add(InputNumberBean("¥50以下", null, 50))
        priceData.add(InputNumberBean("¥50-100", 50, 100))
        priceData.add(InputNumberBean("¥100-200", 100, 200))
        priceData.add(InputNumberBean("¥200-300", 200, 300))

        priceData.add(InputNumberBean("¥300以上", 300, null))
        // This entry has both bounds null like the first one; only its title sets isCustom when
        // mapped.
        priceData.add(InputNumberBean("自定义", null, null))

        return priceData
    }

    /**
     * Builds the coop-count choices with bounds 3, 10 and 50. Each bounded entry's upper value
     * reappears as the next entry's lower value.
     */
    private fun initCoopNumData(): List<InputNumberBean> {
        val priceData: ArrayList<InputNumberBean> = ArrayList()

        priceData.add(InputNumberBean("不限", null, null))

        priceData.add(InputNumberBean("3个以下", null, 3))
        priceData.add(InputNumberBean("3-10个", 3, 10))
        priceData.add(InputNumberBean("10-50个", 10, 50))

        // This entry's lower bound of 50 matches the upper bound of the entry before it, and its
        // upper end is null.
        priceData.add(InputNumberBean("50以上", 50, null))
        priceData.add(InputNumberBean("自定义", null, null))

        return priceData
    }

    /**
     * Builds the coop-host-count choices, using the same layout as initCoopNumData but with bounds
     * 3, 7 and 15.
     */
    private fun initCoopHostNumData(): List<InputNumberBean> {
        val priceData: ArrayList<InputNumberBean> = ArrayList()

        priceData.add(InputNumberBean("不限", null, null))

        priceData.add(InputNumberBean("3个以下", null, 3))
        // This entry carries the values 3 and 7. The 3 matches the end of the entry before it, and
        // the 7 is where the next entry begins.
        priceData.add(InputNumberBean("3-7个", 3, 7))
        priceData.add(InputNumberBean("7-15个", 7, 15))

        priceData.add(InputNumberBean("15以上", 15, null))
        // The trailing custom entry keeps the same title as in the other two lists, so the
        // isCustom check in setOffLineData matches it.
        priceData.add(InputNumberBean("自定义", null, null))

        return priceData
    }
}
