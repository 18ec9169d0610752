/*
 * Declares the presenter and view for a paged Tiktok library detail list, plus a lookup of today's
 * update time and view-history reporting.
 */
package com.talravel.aidata.mvp.aidata.lib.impl

import com.talravel.aidata.common.frame.base.BaseContract

import java.util.ArrayList

interface HomeTiktokLibraryDetailContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getTiktokLibraryDetail(pageNo: Int, isShowLoading: Boolean,savePath: Boolean = false)

        fun getTodayUpdateTime()
        fun sendViewHistory(itemIdList: ArrayList<String>, type: String)

        /**
         * Both setSort overloads default isNeedGetFirstLoad to true, and the second also takes a
         * sort start and end date.
         */
        fun setSort(sortType: String, sortField: String, isNeedGetFirstLoad: Boolean? = true)
        fun setSort(sortType: String, sortField: String, sortStartDate: String, sortEndDate: String, isNeedGetFirstLoad: Boolean? = true)
    }

    interface View : BaseContract.BaseView {
        fun onTiktokLibraryDetailSuc(pageNo: Int, list: ArrayList<Any>)
        fun onGetUpdateTimeSuc(time: String)
    }
}
