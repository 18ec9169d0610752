/*
 * Supplies option lists for host video filters: fixed ranges and choices are built in memory, and
 * the two date items load extra date ranges from the network. setOffLineData answers synchronously
 * through mView and returns no Disposable. getData returns the request's Disposable for the date
 * items and passes every other item type to the industry fetcher it extends. In the range lists,
 * the 自定义 entry is the only one whose last FilterChildItem argument is true.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video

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

class MonitorTiktokHostVideoHotDataFetcher : DouyinMonitorIndustryDataFetcher() {

    /**
     * Every list here is built in memory, so there is nothing to dispose and null is returned;
     * unlisted item types get no callback.
     */
    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_interval_YESTERDAY_volume" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initSaleData().map {
                    FilterChildItem(it.title, it, false, it.title == "自定义")
                })
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "带货", "未带货").map {
                    FilterChildItem(it, it)
                })
            }
            "TikTok_IS_IN_DY_TOP_LIST" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "上榜过", "未上榜过").map {
                    FilterChildItem(it, it)
                })
            }
            "TikTok_interval_price" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initPriceData().map {
                    FilterChildItem(it.title, it, false, it.title == "自定义")
                })
            }
        }
        return null
    }

    /**
     * Bounds are min and max, and null means open. Neighbouring buckets share an endpoint: 50 is
     * the max of 50以下 and the min of 50-100. 不限 and 自定义 both have no bounds and differ only by
     * title.
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        return ArrayList<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("50以下", null, 50))
            add(InputNumberBean("50-100", 50, 100))
            add(InputNumberBean("100-200", 100, 200))
            add(InputNumberBean("200-300", 200, 300))
            add(InputNumberBean("自定义", null, null))
        }
    }

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_ITEM_DATA_TIME", "TikTok_ITEM_PUBLISH_TIME" -> {
                // Returning here skips super.getData, so the parent fetcher never handles the two
                // date item types.
                return mRetrofit
                    .getTiktokLibraryActivity()  //视频榜单 如果有活动就加多个时间范围
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            // A response whose success is not true, including a null success,
                            // falls back to the generated ranges only. A successful response with
                            // a null result also yields just those ranges.
                            if (mData.success == true) {
                                val dateList = arrayListOf<DateBean>().apply {
                                    // Generated ranges come first and activity ranges are appended
                                    // after them; the second argument is true only for the
                                    // publish-time item.
                                    addAll(DateParseHelper.dateGenerate(31, affectedItem.itemType_2 == "TikTok_ITEM_PUBLISH_TIME", true))
                                }
                                (mData.result)?.forEach { temp ->
                                    val startDate = if (temp.startDate.contains(" ")) temp.startDate.split(" ")[0] else temp.startDate
                                    // As with startDate, only the text before the first space is
                                    // kept, so a date followed by a time part is reduced to the
                                    // date. A value with no space passes through unchanged.
                                    val endDate = if (temp.endDate.contains(" ")) temp.endDate.split(" ")[0] else temp.endDate
                                    // The activity name becomes desc, which is used as the option
                                    // title below.
                                    dateList.add(DateBean(startDate, endDate, temp.activity))
                                }
                                mView?.onGetFilterItemDataSuccess(
                                    affectedItem,
                                    dateList.map {
                                        FilterChildItem(it.desc, it, false, it.desc == "自定义")
                                    })
                            } else {
                                mView?.onGetFilterItemDataSuccess(
                                    affectedItem,
                                    DateParseHelper.dateGenerate(31, affectedItem.itemType_2 == "TikTok_ITEM_PUBLISH_TIME", true).map {
                                        FilterChildItem(it.desc, it, false, it.desc == "自定义")
                                    })
                            }
                        }
                    })
            }
        }
        return super.getData(updateItems, affectedItem)
    }

    /**
     * Unlike the price buckets, the first bounded range starts at 100, so no preset bucket covers
     * values below 100.
     */
    private fun initSaleData(): List<InputNumberBean> {
        return ArrayList<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("100-200", 100, 200))
            add(InputNumberBean("200-500", 200, 500))
            add(InputNumberBean("500-1000", 500, 1000))
            add(InputNumberBean("1000-1500", 1000, 1500))
            add(InputNumberBean("自定义", null, null))
        }
    }
}
