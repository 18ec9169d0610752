/*
 * Supplies option lists for filter items on a shop screen. For the two time item types, getData
 * fetches activities over the network and builds a date list. For the top-list item,
 * setOffLineData emits three fixed options locally. Every other type in getData goes to the base
 * fetcher. Results reach the screen only through mView.onGetFilterItemDataSuccess, paired with the
 * same affectedItem that was asked for, so a null view drops them.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MonitorTiktokShopHotDataFetcher: TiktokBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Only these two types trigger the activity request, and the returned Disposable lets the
        // caller cancel it.
        when(affectedItem.itemType_2) {
            "TikTok_include_time",
            "TikTok_ITEM_DATA_TIME" -> {
                return mRetrofit.getTiktokLibraryActivity().compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView as BaseContract.BaseView?,true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                        if (mData.success == true) {
                            val initCountDate = ArrayList<DateBean>()

                            // The second argument is true only for "TikTok_include_time", so both
                            // types share one request but differ in how the generated ranges are
                            // built; generated entries come first and activities follow them.
                            initCountDate.addAll(DateParseHelper.dateGenerate(31, affectedItem.itemType_2 == "TikTok_include_time", true))

                            // activity dates keep only the part before the first space
                            mData.result?.let { result ->
                                result.forEach {
                                    // For example, a startDate of "D T" is stored as "D", while a
                                    // value with no space is kept whole; the activity becomes the
                                    // entry's label.
                                    initCountDate.add(DateBean(if (it.startDate.contains(" ")) it.startDate.split(" ")[0] else it.startDate, if (it.endDate.contains(" ")) it.endDate.split(" ")[0] else it.endDate, it.activity))
                                }
                            }

                            mView?.onGetFilterItemDataSuccess(affectedItem, initCountDate.map {
                                // The fourth constructor argument is true only for the entry whose
                                // desc is "自定义"; every other entry gets false.
                                FilterChildItem(it.desc, it, false, it.desc == "自定义",false)
                            })
                        } else {
                            // When success is false or null, the activity result is ignored and
                            // only the generated ranges are offered, so the item still gets
                            // options.
                            mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(31, affectedItem.itemType_2 == "TikTok_include_time", true).map {
                                FilterChildItem(it.desc, it, false, it.desc == "自定义",false)
                            })
                        }

                    }

                })
            }
            else -> return super.getData(updateItems, affectedItem)
        }
    }

    private fun initCountDate(): ArrayList<DateBean> {
        val dateBeanList = ArrayList<DateBean>()
        dateBeanList.add(DateBean("", "", "自定义"))
        return dateBeanList
    }

    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2) {
            "TikTok_IS_IN_DY_TOP_LIST" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,listOf("不限", "上榜过", "未上榜过").map {
                    FilterChildItem(it,it)
                })
            }
        }
        // Nothing asynchronous runs here, so no Disposable is ever returned; item types other than
        // the top-list one produce no callback.
        return null
    }
}
