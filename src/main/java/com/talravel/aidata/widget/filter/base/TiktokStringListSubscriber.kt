/*
 * Builds a flat list of string choices for one filter entry from a string list response and passes
 * it to the fetcher's view. On success an optional "不限" entry comes first, followed by the server
 * strings in reverse order. Otherwise the view gets an empty list.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class TiktokStringListSubscriber(private val affectedItem: FilterEntity<*>,
                                 private val fetcher: TiktokBaseDataFetcher,
                                 view: FilterContract.View?) : BaseSubscriber<BaseListResponse<String>>(view as BaseContract.BaseView?, true) {
    override fun onSuccess(mData: BaseListResponse<String>) {
        if (mData.success == true) {
            val list = ArrayList<FilterChildItem<String>>()
            // 判断“不限”是否可选
            if (affectedItem.layoutType != FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN) {
                // Every layout except TITLE_MULTI_WITH_3_COLUMN gets the leading "不限" item.
                list.add(FilterChildItem("不限", "不限"))
            }
            // The strings are reversed before they are added; e.g. ["a","b","c"] with any other
            // layout gives "不限", "c", "b", "a". A null result adds nothing.
            list.addAll(mData.result?.map { FilterChildItem(it, it) }?.reversed() ?: ArrayList())
            fetcher.mView?.onGetFilterItemDataSuccess(affectedItem, list)
        } else {
            fetcher.mView?.let {
                it.onGetFilterItemDataSuccess(
                    affectedItem,
                    ArrayList<FilterChildItem<String>>()
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        // After the base error handling, the view is sent an empty list.
        super.onError(e)
        fetcher.mView?.let {
            it.onGetFilterItemDataSuccess(
                affectedItem,
                ArrayList<FilterChildItem<String>>()
            )
        }
    }
}
