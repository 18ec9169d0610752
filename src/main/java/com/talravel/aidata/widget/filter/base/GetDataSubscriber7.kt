/*
 * Turns a successful response of strings into filter choices for affectedItem and passes them to
 * the fetcher's view. A failed response or an error sends an empty list through the same callback.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

class GetDataSubscriber7(private val fetcher: TiktokBaseDataFetcher, val affectedItem: FilterEntity<*>, view: FilterContract.View?) : BaseSubscriber<BaseResponse<ArrayList<String>>>(view as BaseContract.BaseView?, true) {

    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
        if (mData.success == true) {
            val dataList = mutableListOf<String>()
            mData.result?.let {
                val list = it.filter { it != "" }
                // "不限" is added first only when some non-blank string is left. So [""] or [] sends
                // an empty list rather than a lone "不限", while ["", "A"] gives ["不限", "A"].
                if (list.isNotEmpty()) {
                    dataList.add("不限")
                    dataList.addAll(list)
                }
            }
            // Each string is used as both fields of its FilterChildItem, and nothing is sent if
            // mView is null.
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
