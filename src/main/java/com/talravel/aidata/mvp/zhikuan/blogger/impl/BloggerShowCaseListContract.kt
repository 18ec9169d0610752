/*
 * Paged showcase-goods contract. The presenter is initialised with an id, then requests the first
 * page and later pages. The view gets fresh and appended results, each with a noMore flag, and
 * separate next-page and empty errors.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.ShowGoodsBean

interface BloggerShowCaseListContract {

    interface View : BaseContract.BaseView {
        fun onAddListResult(data: MutableList<ShowGoodsBean>?, noMore: Boolean)
        fun onNewListResult(data: MutableList<ShowGoodsBean>?, noMore: Boolean)
        fun onListResultNextError()
        fun onListResultEmptyError()
    }


    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun init(id: String)

        fun getFirstPage()

        fun getNextPageSearch()

    }
}
