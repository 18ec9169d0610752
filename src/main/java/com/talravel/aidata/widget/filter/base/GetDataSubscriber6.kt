/*
 * Turns a successful response of strings into filter choices for affectedItem and passes them to
 * the fetcher's view. A failed response or an error sends an empty list to that same callback.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

class GetDataSubscriber6(private val fetcher: TiktokBaseDataFetcher, val affectedItem: FilterEntity<*>, view: FilterContract.View?) : BaseSubscriber<BaseResponse<ArrayList<String>>>(view as BaseContract.BaseView?, true) {

    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
        if (mData.success == true) {
            val dataList = mutableListOf<String>()
            // A null result skips this block, so an empty list goes out. Otherwise blank strings
            // are dropped and "不限" is put first even when nothing is left, so [""] becomes ["不限"].
            mData.result?.let {
                val list = it.filter { it != "" }
                dataList.add("不限")
                dataList.addAll(list)
            }
            // Each string fills both fields of its FilterChildItem. Nothing is sent if mView is
            // null.
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, dataList.map { FilterChildItem(it, it) })
        } else {
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, arrayListOf())
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, arrayListOf())
    }
}
