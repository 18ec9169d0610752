/*
 * Builds option lists for filter items on a shop screen. For the two time types, getData
 * subscribes to the activity request. Once it answers, getData hands the view the generated date
 * ranges followed by one entry per returned activity. Other types fall through to
 * TiktokBaseDataFetcher. setOffLineData serves the top-list type from a fixed list without any
 * request. Both methods report only through mView, so a null view drops the result without error.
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

class MonitorTiktokShopNewDataFetcher : TiktokBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The two time types share one request and one list shape, and nothing below depends on
        // which of them was asked for.
        when (affectedItem.itemType_2) {
            "TikTok_include_time", "TikTok_ITEM_DATA_TIME" -> {
                // rxSchedulerHelper is applied before subscribing, and the subscriber receives
                // mView and true. The returned Disposable is what the caller keeps to cancel the
                // call.
                return mRetrofit.getTiktokLibraryActivity().compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(
                            mView as BaseContract.BaseView?, true
                        ) {
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            // success is compared with true, so a null flag takes the fallback
                            // branch just like false does.
                            if (mData.success == true) {
                                val initCountDate = ArrayList<DateBean>()

                                // The second dateGenerate argument is always false here, whichever
                                // of the two time types was asked for; generated ranges come first
                                // in the list.
                                initCountDate.addAll(
                                    DateParseHelper.dateGenerate(
                                        31,
                                        false,
                                        true
                                    )
                                )

                                // activity dates keep only the part before the first space
                                mData.result?.let { result ->
                                    result.forEach {
                                        // Dates are cut at the first space: "D T" becomes "D",
                                        // while a value with no space is used as is; activity
                                        // becomes the entry's label.
                                        initCountDate.add(
                                            DateBean(
                                                if (it.startDate.contains(" ")) it.startDate.split(
                                                    " "
                                                )[0] else it.startDate,
                                                if (it.endDate.contains(" ")) it.endDate.split(
                                                    " "
                                                )[0] else it.endDate,
                                                it.activity
                                            )
                                        )
                                    }
                                }

                                mView?.onGetFilterItemDataSuccess(
                                    affectedItem,
                                    initCountDate.map {
                                        // Each child carries its DateBean as the value. The fourth
                                        // argument is true only for the entry whose desc equals
                                        // "自定义", and the others get false.
                                        FilterChildItem(
                                            it.desc, it, false, it.desc == "自定义", false
                                        )
                                    })
                            } else {
                                // In the fallback, the activity result is ignored and only the
                                // generated ranges are offered, so the item still receives
                                // options.
                                mView?.onGetFilterItemDataSuccess(
                                    affectedItem,
                                    DateParseHelper.dateGenerate(
                                        31,
                                        false,
                                        true
                                    ).map {
                                        FilterChildItem(
                                            it.desc, it, false, it.desc == "自定义", false
                                        )
                                    })
                            }

                        }

                    })
            }
            else -> return super.getData(updateItems, affectedItem)
        }
    }

    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2) {
            "TikTok_IS_IN_DY_TOP_LIST" -> {
                // Each of the three labels serves as both the text and the value of its child.
                mView?.onGetFilterItemDataSuccess(affectedItem,listOf("不限", "上榜过", "未上榜过").map {
                    FilterChildItem(it,it)
                })
            }
        }
        // Returns null in every case since no work is left running; types other than the top-list
        // one emit nothing at all.
        return null
    }

}
