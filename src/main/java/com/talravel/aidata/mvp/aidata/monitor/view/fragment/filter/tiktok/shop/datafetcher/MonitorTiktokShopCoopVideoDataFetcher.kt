/*
 * Supplies the choice lists for two kinds of filter item: a fixed three-option list for one item
 * type, and a date list for two time item types. The date list is the output of
 * DateParseHelper.dateGenerate followed by activity date ranges fetched through mRetrofit. Results
 * are pushed to mView through onGetFilterItemDataSuccess rather than returned, so only the network
 * branch hands back a Disposable the caller can cancel.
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
import io.reactivex.disposables.Disposable

class MonitorTiktokShopCoopVideoDataFetcher : DouyinMonitorIndustryDataFetcher(){
    /**
     * Dispatches on itemType_2. It returns null for the synchronous and unknown branches, and
     * returns the subscription for the network branch.
     */
    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType_2) {
            "TikTok_IS_ITEM_VIDEO" -> {
                // The options are built in place and delivered at once, with each label also used
                // as the item value; no request is made, so null is returned.
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "带货", "未带货").map {
                    FilterChildItem(itemName = it, item = it)
                })
                null
            }
            "TikTok_ITEM_PUBLISH_TIME","TikTok_ITEM_DATA_TIME" -> {
                // Both time item types share this request and get the same list. The Disposable
                // from subscribeWith is what the method returns.
                mRetrofit.getTiktokLibraryActivity()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView,true){
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            // Comparing with true means a null success takes the fallback branch,
                            // just as false does.
                            if (mData.success==true){
                                val list: ArrayList<DateBean> = ArrayList()
                                // The generated presets go first, so every fetched activity range
                                // comes after them in the delivered list.
                                list.addAll(DateParseHelper.dateGenerate(31, false, true))
                                val result = mData.result
                                if (result != null) {
                                    for (item in result) {
                                        // only the part before the first space is kept
                                        list.add(
                                            DateBean(
                                                if (item.startDate.contains(" ")) {
                                                    // When the string begins with a space, index 0 is
                                                    // empty; for example " X" yields "".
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
                                // Only an entry whose desc is exactly "自定义" is flagged as custom;
                                // every other entry, fetched ones included, is not.
                                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                                    FilterChildItem(itemName = it.desc, item = it,
                                        isCustom = it.desc=="自定义")
                                })
                            }else{
                                // If the response is unsuccessful, the same presets are still
                                // delivered, just without any activity ranges.
                                mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(31, false, true).map {
                                    FilterChildItem(itemName = it.desc, item = it,
                                        isCustom = it.desc=="自定义")
                                })
                            }

                        }
                    })
            }

            else -> {
                // Other item types get nothing from this path.
                null
            }
        }
    }
}
