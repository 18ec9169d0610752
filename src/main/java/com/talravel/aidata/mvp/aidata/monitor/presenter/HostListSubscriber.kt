/*
 * Handles one page of the host overview list for MonitorTiktokHostOverviewPresenter. On success it
 * either replaces the view's list on page 1 or appends to it on later pages. On failure it reports
 * an empty-page or next-page error, again chosen by the presenter's page number.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostOverviewContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean

class HostListSubscriber constructor(
    private val presenter: MonitorTiktokHostOverviewPresenter,
    val clean: Boolean,
    view: MonitorTiktokHostOverviewContract.View?
) : BaseSubscriber<BaseResponse<BasePageResponse<MonitorHostOverviewBean>>>(view, clean) {
    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorHostOverviewBean>>) {
        // A success flag that is false or null both take the error branch.
        if (mData.success == true) {
            if (presenter.mPageNo == 1) {
                // noMore is true when the page holds fewer than the 20 rows requested, or no list
                // at all. For example, 12 rows gives true and 20 rows gives false.
                presenter.mView?.onNewListResult(
                    mData.result?.resultList,
                    mData.result?.resultList?.size ?: 0 < 20
                )
            } else {
                presenter.mView?.onAddListResult(
                    mData.result?.resultList,
                    mData.result?.resultList?.size ?: 0 < 20
                )
            }
        } else {
            if (presenter.mPageNo == 1) {
                // The presenter has already advanced mPageNo before the request, so a failed page
                // 3 still reads 3 here.
                presenter.mView?.onListResultEmptyError()
            } else {
                presenter.mView?.onListResultNextError()
            }
        }
    }
}
