/*
 * Handles the platform filter response for one title. On a successful response it caches the whole
 * result list under the gender key, then answers the caller with the tags for its own title. It
 * then wakes every observer waiting on the delegate's in-flight marker and clears that marker.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.SiteFilterDataBean
import com.talravel.filter_ease.core.base.CommonDataFetcher
import com.talravel.filter_ease.core.base.impl.FilterContract

class FilterItemListSubscriber(
    private val gender: String?,
    private val callback: CommonDataFetcher.OnGetDataCallback<String>,
    private val title: String,
    private val delegate: SiteListMenuItemDelegate,
    view: FilterContract.View?
) : BaseSubscriber<BaseResponse<ArrayList<SiteFilterDataBean>>>(
    view as BaseContract.BaseView?,
    true
) {
    override fun onSuccess(mData: BaseResponse<ArrayList<SiteFilterDataBean>>) {
        if (mData.success == true) {
            // Copying into a fresh list means a null result is cached as an empty list rather than
            // being skipped.
            val list = ArrayList<SiteFilterDataBean>().apply {
                mData.result?.let { addAll(it) }
            }
            SiteListMenuItemDelegate.putMenuItemList(
                gender,
                list
            )
            SiteListMenuItemDelegate.getMenuItemList(
                gender,
                title
            ).let {
                callback.onGetData(it)
            }
            delegate.mObservable?.notifyAllObservers()
            delegate.mObservable = null
        }
    }
}
