/*
 * Shared paging and filter state for goods-selling presenters: a page size of 5, a page counter
 * starting at 1, a rank type, a more-data flag, and a streamer id. The date range runs from
 * DateUtils.getDate(-30) to yesterday and is computed when the presenter is created.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.utils.DateUtils

abstract class BaseSellGoodsPresenter<T : BaseContract.BaseView> : RxPresenter<T>() {
    protected val PAGE_SZIE = 5
    protected var mPageNo = 1
    var mRankType = "最热"
    var hasMoreData = false
    var mStartDate: String = DateUtils.getDate(-30)
    var mEndDate: String = DateUtils.getYesterdayDate()
    var mStreamerId = ""
}
