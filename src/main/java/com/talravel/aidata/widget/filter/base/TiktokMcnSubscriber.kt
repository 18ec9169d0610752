/*
 * Builds the MCN choices for a filter entry from a paged response and passes them to the fetcher's
 * view as FilterChildItem entries labelled by mcnName. On success the list always starts with two
 * fixed entries, "不限" and "未签约", before the server results. If the success flag is false, or an
 * error is thrown, the view gets an empty list instead.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

class TiktokMcnSubscriber(private val fetcher: TiktokBaseDataFetcher,
                          private val affectedItem: FilterEntity<*>,
                          view: FilterContract.View?
) : BaseSubscriber<BaseResponse<BasePageResponse<MCNBean>>>(view as BaseContract.BaseView?, true) {
    override fun onSuccess(mData: BaseResponse<BasePageResponse<MCNBean>>) {
        if (mData.success == true) {
            val list = ArrayList<MCNBean>()
            list.add(MCNBean("", "不限"))
            list.add(MCNBean("0", "未签约"))
            // A null page or a null result list leaves only the two fixed entries.
            mData.result?.resultList?.let {
                list.addAll(it)
            }
            fetcher.mView?.let {
                it.onGetFilterItemDataSuccess(affectedItem, list.map { entity -> FilterChildItem(entity.mcnName, entity) })
            }
        } else {
            fetcher.mView?.let {
                it.onGetFilterItemDataSuccess(
                    affectedItem,
                    ArrayList<FilterChildItem<MCNBean>>()
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // super.onError runs first, and then the view still receives an empty list for this entry.
        fetcher.mView?.let { it.onGetFilterItemDataSuccess(affectedItem, ArrayList<FilterChildItem<MCNBean>>()) }
    }
}
