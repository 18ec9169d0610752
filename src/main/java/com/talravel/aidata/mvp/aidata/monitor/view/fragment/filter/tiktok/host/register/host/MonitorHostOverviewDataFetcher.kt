/*
 * Supplies the option lists for host overview filter entities and hands every result to
 * mView.onGetFilterItemDataSuccess. setOffLineData fills two item types with fixed label lists and
 * does no async work. getData handles TikTok_ITEM_DATA_TIME itself by requesting library
 * activities and merging them with generated date options. Every other item type goes to the
 * parent fetcher.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.host

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.DouyinMonitorIndustryDataFetcher
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MonitorHostOverviewDataFetcher : DouyinMonitorIndustryDataFetcher() {

    /**
     * Only TikTok_HOST_TYPE and TikTok_SALE_TYPE get options here. Any other item type is left
     * untouched, and null is always returned because nothing is subscribed.
     */
    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_HOST_TYPE" -> {//达人类型
                // Each label is used as both the child's name and its item value.
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限",
                    "带货达人",
                    "作品达人").map { FilterChildItem(it, it) })
            }
            "TikTok_SALE_TYPE" -> {//带货类型
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限",
                    "直播带货为主",
                    "作品带货为主").map { FilterChildItem(it, it) })
            }
        }
        return null
    }

    /**
     * For TikTok_ITEM_DATA_TIME, the subscription's Disposable is returned so the caller can
     * cancel the request.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                mRetrofit.getTiktokLibraryActivity()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView,true) {
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            // On success, the options are the 31-day generated list followed by
                            // one entry per activity. Otherwise, only the generated list is
                            // delivered, so the entity still gets options.
                            if (mData.success == true) {
                                val dataList = mutableListOf<DateBean>()
                                // 先放入生成的默认日期选项，再追加活动日期
                                dataList.addAll( DateParseHelper.dateGenerate(31, addUnLimitAtFirst = false, addCustomAtLast = true))
                                mData.result?.forEach {
                                    // A value containing a space keeps only the text before the
                                    // first space, which drops a trailing time part. A value
                                    // without a space is used as is. The end date on the next
                                    // lines is treated the same way.
                                    val startDate = if (it.startDate.contains(" ")) {
                                        it.startDate.split(" ")[0]
                                    } else {
                                        it.startDate
                                    }
                                    val endDate = if (it.endDate.contains(" ")) {
                                        it.endDate.split(" ")[0]
                                    } else {
                                        it.endDate
                                    }
                                    // The activity name becomes the option's desc, which is also
                                    // its display name below.
                                    dataList.add(DateBean(startDate,endDate,it.activity))
                                }
                                // isCustom is set only for options whose desc equals "自定义". An
                                // activity with that name would be flagged as well.
                                mView?.onGetFilterItemDataSuccess(affectedItem,dataList.map { FilterChildItem(it.desc, it, isCustom = it.desc == "自定义") })
                            }else{
                                // This is the same generated list as on success, without the
                                // activity entries.
                                mView?.onGetFilterItemDataSuccess(affectedItem,DateParseHelper.dateGenerate(31, addUnLimitAtFirst = false, addCustomAtLast = true).map { FilterChildItem(it.desc, it, isCustom = it.desc == "自定义") })
                            }
                        }
                    })
            }
            else -> super.getData(updateItems, affectedItem)
        }
    }

}
