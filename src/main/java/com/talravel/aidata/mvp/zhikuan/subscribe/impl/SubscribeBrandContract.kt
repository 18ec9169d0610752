/*
 * Pairs a brand-list presenter, set up through init with a type string and then paged by
 * first-page and next-page calls, with a view that gets new or appended BrandInfoBean pages and
 * separate errors.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean

interface SubscribeBrandContract{

    interface Presenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {

        fun init(type:String)

        fun getFirstPage()

        fun getNextPageSearch()
    }

    interface View : BaseContract.BaseView {

        fun onNewListResult(list: List<BrandInfoBean>?, noMore: Boolean)

        fun onAddListResult(list: List<BrandInfoBean>?, noMore: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()
    }

}
