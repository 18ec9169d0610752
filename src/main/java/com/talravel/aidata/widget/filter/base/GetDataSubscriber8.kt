/*
 * Builds a two-level filter from a response of TiktokFromAreaBean and passes it to the fetcher's
 * view for affectedItem. Each bean becomes a FilterChildItemGroup labelled by its province. The
 * group holds the bean itself and one child item per entry of its cityArr. A failed response or an
 * error sends an empty list instead.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

class GetDataSubscriber8(private val fetcher: TiktokBaseDataFetcher, val affectedItem: FilterEntity<*>, view: FilterContract.View?) : BaseSubscriber<BaseResponse<ArrayList<TiktokFromAreaBean>>>(view as BaseContract.BaseView?, true) {

    override fun onSuccess(mData: BaseResponse<ArrayList<TiktokFromAreaBean>>) {
        if (mData.success == true) {
            val dataList = mutableListOf<TiktokFromAreaBean>()
            // A bean with only its fifth argument set to "不限" always comes first. So a successful
            // response with a null result still yields one group.
            dataList.add(TiktokFromAreaBean(null, null, null, null, "不限"))
            mData.result?.let {
                dataList.addAll(it)
            }
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, dataList.map {
                val itemList = mutableListOf<String>()
                // A bean with a null cityArr gets no children. Otherwise "不限" comes before the
                // cities, so ["X", "Y"] gives three children.
                it.cityArr?.let { list ->
                    itemList.add("不限")
                    itemList.addAll(list)
                }
                // A null province gives an empty group label.
                FilterChildItemGroup(it.province
                        ?: "", it, null, itemList.map { FilterChildItem(it, it) })
            })
        } else {
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, arrayListOf())
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, arrayListOf())
    }
}
