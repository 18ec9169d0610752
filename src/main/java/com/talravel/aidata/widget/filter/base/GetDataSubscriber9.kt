/*
 * Turns a response of TiktokFromAreaBean into a flat list of filter choices for affectedItem, one
 * per bean and keyed by its province, and passes it to the fetcher's view. The cities of each bean
 * are not read here. A failed response or an error sends an empty list to the same callback.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

class GetDataSubscriber9(private val fetcher: TiktokBaseDataFetcher, val affectedItem: FilterEntity<*>, view: FilterContract.View?) : BaseSubscriber<BaseResponse<ArrayList<TiktokFromAreaBean>>>(view as BaseContract.BaseView?, true) {

    override fun onSuccess(mData: BaseResponse<ArrayList<TiktokFromAreaBean>>) {
        if (mData.success == true) {
            val dataList = mutableListOf<TiktokFromAreaBean>()
            // A bean with only its fifth argument set to "不限" always comes first. So a successful
            // response with a null result still yields one entry.
            dataList.add(TiktokFromAreaBean(null, null, null, null, "不限"))
            mData.result?.let {
                dataList.addAll(it)
            }
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, dataList.map {
                // A null province becomes an empty string for both fields, so that bean still
                // shows up as a blank choice.
                FilterChildItem(it.province
                        ?: "", it.province ?: "")
            })
        } else {
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, arrayListOf())
        }
    }

    override fun onError(e: Throwable) {
        // The base error handling runs first, and then the view gets an empty list for
        // affectedItem.
        super.onError(e)
        fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, arrayListOf())
    }
}
