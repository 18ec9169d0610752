/*
 * Supplies the child options for the TikTok filters. For the statistics-time item, it requests the
 * activity list and builds the choices from 31 generated date options followed by one option per
 * returned activity. On a response whose success flag is not true, only the generated options are
 * delivered. Other item types go to the industry fetcher's getData. setOffLineData builds the
 * only-monitor-shop choices locally with no request.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopshop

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

class MonitorTiktokHostCoopShopDataFetcher : DouyinMonitorIndustryDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        if (affectedItem.itemType_2 == "TikTok_ITEM_DATA_TIME") {
            // For this item, the request's disposable is returned directly, and the parent fetcher
            // is not consulted.
            return mRetrofit.getTiktokLibraryActivity().compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                        if (mData.success == true){
                            val dateList = arrayListOf<DateBean>()
                            dateList.addAll(DateParseHelper.dateGenerate(31,false,true))
                            mData.result?.forEach {
                                // A date with a space keeps only the part before the first space;
                                // a date without one is used as is. The activity becomes the
                                // option's description.
                                dateList.add(DateBean(
                                    if (it.startDate.contains(" ")) it.startDate.split(" ")[0] else it.startDate,
                                    if (it.endDate.contains(" ")) it.endDate.split(" ")[0] else it.endDate, it.activity))
                            }
                            // An option is flagged custom only when its description is "自定义",
                            // which lets the register's click handler find the custom child. A
                            // null result still delivers the generated options.
                            mView?.onGetFilterItemDataSuccess(
                                affectedItem, dateList.map { FilterChildItem(it.desc, it, isCustom = it.desc == "自定义") })
                        }else{
                            mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(31,false,true).map { FilterChildItem(it.desc, it, isCustom = it.desc == "自定义") })
                        }
                    }

                })
        }
        return super.getData(updateItems, affectedItem)
    }

    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Only this item type gets options here; every call returns null because nothing
        // asynchronous is started.
        if (affectedItem.itemType_2 == "TikTok_ONLY_MONITOR_SHOP"){
            mView?.onGetFilterItemDataSuccess(
                affectedItem,
                listOf("不开启","开启").map { FilterChildItem<Any>(it, it) }
            )
        }
        return null
    }

}
