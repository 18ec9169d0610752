/*
 * Pairs a presenter that loads a category-filtered list page by page with a view that either
 * replaces its list on the first page or appends to it on later pages.
 */
package com.talravel.aidata.mvp.zhikuan.trend.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean

interface BrandTrendListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getFirstPage()

        fun getNextPageSearch()

        fun init(selectedCategoryName: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * noMore is true when the page came back empty or without a list, telling the view to stop
         * paging.
         */
        fun onAddListResult(list: List<BrandTrendBean>?, noMore: Boolean)

        fun onNewListResult(list: List<BrandTrendBean>?, noMore: Boolean)

        fun onListResultEmptyError()

        fun onListResultNextError()
    }
}
