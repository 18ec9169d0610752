/*
 * Supplies the option lists for the live-host filter dialog and hands each one to
 * mView.onGetFilterItemDataSuccess, keyed by the entity that asked. "TikTok_IS_LIVE_ITEM" gets a
 * fixed local list at once. "TikTok_ITEM_LIVE_TIME" is loaded through Retrofit, and the activities
 * it returns are appended after generated date presets. Every other item type falls through to the
 * parent fetcher's getData.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.live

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

class MonitorTiktokHostLiveDataFetcher : DouyinMonitorIndustryDataFetcher() {
    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_IS_LIVE_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限","带货","未带货").map { FilterChildItem(it, it) })
                // Returns null because nothing asynchronous was started, so there is nothing to
                // dispose.
                return null
            }
            else -> {}
        }

        // No other item type has offline options here.
        return null
    }

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>):Disposable?{
        when(affectedItem.itemType_2){
            "TikTok_ITEM_LIVE_TIME" ->{
                return mRetrofit.getTiktokLibraryActivity()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView as BaseContract.BaseView?, true) {
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            // Takes the fetcher's own view explicitly, since this code runs inside
                            // the anonymous subscriber.
                            val fetcherView = this@MonitorTiktokHostLiveDataFetcher.mView
                            if (mData.success == true) {

                                val dateBeans=ArrayList<DateBean>()
                                // The 31-entry preset list goes first, so server activities always
                                // come after the presets.
                                dateBeans.addAll(DateParseHelper.dateGenerate(31,false,true))

                                // A null result adds nothing, and only the presets are delivered.
                                // Each start and end date is cut at its first space, so a value
                                // like "d t" becomes "d".
                                val dataList=mData.result
                                dataList?.let { list ->
                                    list.forEach{b->
                                        dateBeans.add(DateBean(b.startDate.let {if(b.startDate.contains(" ")) it.split(" ")[0] else it},
                                            b.endDate.let {if(b.endDate.contains(" ")) it.split(" ")[0] else it},
                                            b.activity))
                                    }
                                }
                                // Each child uses the DateBean's desc as its name. It is flagged
                                // custom only when desc equals "自定义", which is the name the
                                // register's click handler reacts to.
                                fetcherView?.onGetFilterItemDataSuccess(affectedItem, dateBeans.map { FilterChildItem(it.desc,it,isCustom = it.desc=="自定义") })
                            } else {
                                // When the request reports no success, the presets alone are
                                // delivered, so the group still has options.
                                fetcherView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(31,false,true).map { FilterChildItem(it.desc,it,isCustom = it.desc=="自定义") })
                            }
                        }
                    })
            }
        }
        // Only reached for item types other than live time, because that branch returns its own
        // Disposable.
        return super.getData(updateItems,affectedItem)
    }


}
