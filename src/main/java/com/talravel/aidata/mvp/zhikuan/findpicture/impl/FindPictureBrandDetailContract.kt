/*
 * Paged BrandTrendBean list contract: a fresh list and appended pages arrive through separate view
 * callbacks, each flagged with noMore. Errors are split into an empty-result case and a next-page
 * case, and getFirstPage defaults isShowLoading to true.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean

interface FindPictureBrandDetailContract {
    interface View : BaseContract.BaseView {
        fun onNewListResult(list: List<BrandTrendBean>?, noMore: Boolean)

        fun onAddListResult(list: List<BrandTrendBean>?, noMore: Boolean)

        fun onListResultEmptyError()

        fun onListResultNextError()

    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        fun init(selectedCategoryName: String)

        fun getFirstPage(isShowLoading: Boolean? = true)

        fun getNextPageSearch()
    }
}
