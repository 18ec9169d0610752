/*
 * The presenter takes a type, a rank type and a platform id and loads pages; the view gets a new
 * or appended list with a no-more flag, or an empty-page or next-page error.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean

interface TopListDesignContract {
    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()

        fun onListResultNextError()

        fun onNewListResult(list: List<DesignInfoBean>?, noMore: Boolean)

        fun onAddListResult(list: List<DesignInfoBean>?, noMore: Boolean)
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        fun init(type: String)
        fun getFirstPage()
        fun getNextPageSearch()
        fun changeRankStatus(type: String)
        fun changePlatformId(id: Int)
    }
}
