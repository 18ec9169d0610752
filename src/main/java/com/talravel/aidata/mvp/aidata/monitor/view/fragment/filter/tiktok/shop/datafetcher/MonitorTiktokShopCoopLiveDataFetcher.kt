/*
 * Supplies the option list for the TikTok_ITEM_LIVE_TIME filter item and leaves every other item
 * to DouyinMonitorIndustryDataFetcher. For the live-time item it fetches activity periods through
 * mRetrofit, places them after a generated set of date presets and passes the combined child items
 * to mView. When the response is not successful, only the presets are shown. getData adds no item
 * types and returns the parent's result.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher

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

import io.reactivex.disposables.Disposable

class MonitorTiktokShopCoopLiveDataFetcher : DouyinMonitorIndustryDataFetcher() {

    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Only the live-time item fetches activity periods; other item types are passed on to
        // the parent.
        if (affectedItem.itemType_2 == "TikTok_ITEM_LIVE_TIME") {
            // The request's Disposable is returned at once, so options reach mView only later,
            // from onSuccess.
            return mRetrofit.getTiktokLibraryActivity()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(
                    mView as BaseContract.BaseView?, true
                ) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                        if (mData.success == true) {
                            // The generated presets lead the list and activity periods follow, so
                            // a successful response whose result is null still yields the presets
                            // alone.
                            val dateList = ArrayList<DateBean>().apply {
                                addAll(DateParseHelper.dateGenerate(31, false, true))
                            }
                            mData.result?.forEach {
                                // Start and end are each cut at the first space, so "A B" becomes
                                // "A" and a value with no space is kept whole. The activity name
                                // becomes the desc used as the option label.
                                val dateBean = DateBean(
                                    if (it.startDate.contains(" ")) it.startDate.split(" ")[0] else it.startDate,
                                    if (it.endDate.contains(" ")) it.endDate.split(" ")[0] else it.endDate,
                                    it.activity,
                                )
                                dateList.add(dateBean)
                            }
                            mView?.onGetFilterItemDataSuccess(
                                affectedItem,
                                dateList.map {
                                    // Each option shows desc and carries the DateBean as its
                                    // value. The third argument is false, and the last flag is
                                    // true only for the entry whose desc is 自定义.
                                    FilterChildItem(
                                        it.desc,
                                        it,
                                        false,
                                        it.desc == "自定义"
                                    )
                                }
                            )
                        } else {
                            // On an unsuccessful response, the option list falls back to the
                            // generated presets without any activity periods.
                            mView?.onGetFilterItemDataSuccess(
                                affectedItem,
                                DateParseHelper.dateGenerate(31, false, true).map {
                                    FilterChildItem(
                                        it.desc,
                                        it,
                                        false,
                                        it.desc == "自定义"
                                    )
                                }
                            )
                        }
                    }
                })
        }
        // Other item types return whatever the parent implementation produces, including its
        // Disposable.
        return super.setOffLineData(updateItems, affectedItem)
    }


    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {

        }
        return super.getData(updateItems, affectedItem)
    }
}
