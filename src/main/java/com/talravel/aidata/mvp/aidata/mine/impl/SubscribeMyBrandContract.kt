/*
 * Declares a paged brand list: init takes a type string, and getFirstPage and getNextPageSearch
 * load pages. The view gets new-list or add-list results with a noMore flag, or an error for each
 * case.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean

interface SubscribeMyBrandContract {
    interface View: BaseContract.BaseView {
        fun onNewListResult(list: MutableList<BrandInfoBean>?, noMore: Boolean)
        fun onAddListResult(list: MutableList<BrandInfoBean>?, noMore: Boolean)
        fun onListResultEmptyError()
        fun onListResultNextError()
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun init(type: String)
        fun getFirstPage()
        fun getNextPageSearch()
    }
}
