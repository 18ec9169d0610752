/*
 * Supplies the option list for the TikTok_ITEM_DATA_TIME filter item and leaves every other item
 * to DouyinMonitorIndustryDataFetcher. For that item it requests the activity list through
 * mRetrofit, appends those periods after a generated set of date presets and hands the resulting
 * child items to mView. If the response is not successful, only the presets are shown. getData
 * adds no item types of its own and delegates to the parent.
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

class MonitorTiktokShopCoopHostDataFetcher : DouyinMonitorIndustryDataFetcher() {

    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Only this item type starts the request, and its Disposable is returned so the caller can
        // dispose of it; the options arrive later in onSuccess.
        if (affectedItem.itemType_2 == "TikTok_ITEM_DATA_TIME") {
            return mRetrofit.getTiktokLibraryActivity()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(
                    mView as BaseContract.BaseView?, true
                ) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                        if (mData.success == true) {
                            // Presets from dateGenerate come first and activity periods are
                            // appended after them. A successful response with a null result still
                            // shows the presets.
                            val dateList = ArrayList<DateBean>().apply {
                                addAll(DateParseHelper.dateGenerate(31, false, true))
                            }
                            mData.result?.forEach {
                                // Each activity date is cut at its first space, so a value of the
                                // form "A B" keeps only "A"; values with no space pass through
                                // unchanged. The activity name becomes the desc used as the label.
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
                                    // Each option uses desc as its text and the DateBean as its
                                    // value, passes false as the third argument, and sets the last
                                    // flag only for the entry whose desc is 自定义.
                                    FilterChildItem(
                                        it.desc,
                                        it,
                                        false,
                                        it.desc == "自定义"
                                    )
                                }
                            )
                        } else {
                            // When success is not true, the same generated presets are shown
                            // without any activity periods.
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
        // Any other item type is handed to the parent implementation.
        super.setOffLineData(updateItems, affectedItem)
        return null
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
