/*
 * Same paging shape as the brand trend contract, with a first-page load that replaces the list and
 * next-page loads that append, but the view receives mutable lists.
 */
package com.talravel.aidata.mvp.zhikuan.trend.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean

interface PublishTrendListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getFirstPage()

        fun getNextPageSearch()

        fun init(selectedCategoryName: String)
    }

    interface View : BaseContract.BaseView {
        fun onAddListResult(list: MutableList<BrandTrendBean>?, noMore: Boolean)

        fun onNewListResult(list: MutableList<BrandTrendBean>?, noMore: Boolean)

        fun onListResultEmptyError()

        fun onListResultNextError()
    }
}
