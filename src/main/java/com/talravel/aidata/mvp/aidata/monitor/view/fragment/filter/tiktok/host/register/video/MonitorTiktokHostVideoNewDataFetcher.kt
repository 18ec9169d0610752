/*
 * Supplies the option lists for the TikTok host video filter panel, passing each list with its
 * entity to the inherited view through onGetFilterItemDataSuccess. getData serves the two time
 * items from a network call, adding activity date ranges after the generated date presets, and
 * hands every other item type to DouyinMonitorIndustryDataFetcher. setOffLineData builds fixed
 * lists locally, makes no request and returns null. Across both methods, the last FilterChildItem
 * flag is true only for a child titled "自定义".
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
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

class MonitorTiktokHostVideoNewDataFetcher : DouyinMonitorIndustryDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_ITEM_DATA_TIME", "TikTok_ITEM_PUBLISH_TIME" -> {
                // The returned Disposable is the live subscription, so the caller can cancel the
                // request; results reach the view through the BaseSubscriber bound to mView.
                return mRetrofit.getTiktokLibraryActivity().compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>
                            (mView as BaseContract.BaseView?, true) {
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            // When success is false or null, the else branch still sends the same
                            // generated presets, so the item keeps a usable list without the
                            // activity ranges.
                            if (mData.success == true) {
                                val list = ArrayList<DateBean>()
                                // Presets are added first, so activity entries always follow them
                                // in the list.
                                list.addAll(DateParseHelper.dateGenerate(31, false, true))
                                // A null result adds nothing, which leaves only the presets.
                                mData.result?.forEach {
                                    // Start and end keep only the text before the first space, so
                                    // "A B" becomes "A"; a value with no space is used unchanged.
                                    // The activity name becomes the child title.
                                    list.add(
                                        DateBean(
                                            desc = it.activity,
                                            startDate = if (it.startDate.contains(" ")) it.startDate.split(
                                                " "
                                            )[0] else it.startDate,
                                            endDate = if (it.endDate.contains(" ")) it.endDate.split(
                                                " "
                                            )[0] else it.endDate
                                        )
                                    )
                                }
                                // Every DateBean becomes a child titled by its desc, and only the
                                // one titled "自定义" is marked as custom.
                                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                                    FilterChildItem(it.desc, it, false, "自定义" == it.desc)
                                })
                            } else {
                                mView?.onGetFilterItemDataSuccess(
                                    affectedItem,
                                    DateParseHelper.dateGenerate(31, false, true).map {
                                        FilterChildItem(it.desc, it, false, "自定义" == it.desc)
                                    })
                            }
                        }
                    })
            }

            else -> {
                // Industry and any other network-backed items use the parent's requests unchanged.
                return super.getData(updateItems, affectedItem)
            }
        }

    }


    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Item types not matched here produce no callback at all, and the method returns null in
        // every case because nothing is subscribed.
        when (affectedItem.itemType_2) {
            "TikTok_interval_YESTERDAY_volume" -> {
                // Range children keep the InputNumberBean as their item, so the selected min and
                // max travel with the selection.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initSaleData().map {
                        FilterChildItem(it.title, it, false, "自定义" == it.title)
                    })
            }

            "TikTok_interval_price" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initPriceData().map { FilterChildItem(it.title, it, false, "自定义" == it.title) })
            }
            "TikTok_HOST_TYPE" -> {
                // Plain text options use the same string as title and item.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    arrayListOf("不限", "带货达人", "作品达人").map { FilterChildItem(it, it) }
                )
            }
            "TikTok_SALE_TYPE" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    arrayListOf("不限", "直播带货为主", "作品带货为主").map { FilterChildItem(it, it) }
                )
            }
            "TikTok_IS_IN_DY_TOP_LIST" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, arrayListOf("不限", "上榜过", "未上榜过").map { FilterChildItem(it, it) }
                )
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, arrayListOf("不限", "带货", "未带货").map { FilterChildItem(it, it) }
                )
            }
        }
        return null
    }

    /**
     * Each entry carries its own min and max; the "不限" and "自定义" entries have both bounds null.
     */
    private fun initSaleData(): List<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("100-200", 100, 200))
        list.add(InputNumberBean("200-500", 200, 500))
        list.add(InputNumberBean("500-1000", 500, 1000))
        list.add(InputNumberBean("1000-1500", 1000, 1500))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    private fun initPriceData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        // Only an upper bound is set, so this range is open below 50.
        list.add(InputNumberBean("50以下", null, 50))
        list.add(InputNumberBean("50-100", 50, 100))
        list.add(InputNumberBean("100-200", 100, 200))
        list.add(InputNumberBean("200-300", 200, 300))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }
}
