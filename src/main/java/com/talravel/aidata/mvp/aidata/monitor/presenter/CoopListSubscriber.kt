/*
 * Handles one page of the host cooperation-shop list for MonitorTiktokHostCoopShopPresenter. On
 * success it replaces or appends the view's rows, and on failure it reports a first-page or
 * next-page error; the presenter's current page number decides which.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean

class CoopListSubscriber constructor(private val presenter: MonitorTiktokHostCoopShopPresenter, val clean: Boolean, view: MonitorTiktokHostCoopShopContract.View?) : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>(view, clean) {
    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>) {
        if (mData.success == true) {
            // getCoopList sets mPageNo before sending the request, so a value of 1 here means a
            // fresh load.
            if (presenter.mPageNo == 1) {
                // Elvis binds tighter than <, so noMore is (size ?: 0) < 20. For example, 7 rows
                // or a null list gives true and 20 rows gives false.
                presenter.mView?.onNewListResult(mData.result?.resultList, mData.result?.resultList?.size ?: 0 < 20)
            } else {
                presenter.mView?.onAddListResult(mData.result?.resultList, mData.result?.resultList?.size ?: 0 < 20)
            }
        } else {
            if (presenter.mPageNo == 1) {
                presenter.mView?.onListResultEmptyError()
            } else {
                presenter.mView?.onListResultNextError()
            }
        }
    }
}
