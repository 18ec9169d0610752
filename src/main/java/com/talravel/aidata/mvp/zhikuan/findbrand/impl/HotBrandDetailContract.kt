/*
 * Contract for a hot brand detail screen. The presenter sets search parameters, loads filter items
 * and pages results. The view receives style strings, errors and refresh or append lists.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean

interface HotBrandDetailContract {

    interface View : BaseContract.BaseView {

        fun onShowStyleList(list: MutableList<String>)


        fun onListResultEmptyError()

        fun onListResultNextError()

        /**
         * 刷新成功结果
         */
        fun onNewListResult(list: MutableList<BrandMainInfoBean>?, noMore: Boolean)

        /**
         * 加载成功结果
         */
        fun onAddListResult(list: MutableList<BrandMainInfoBean>?, noMore: Boolean)
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        /**
         * Omitted arguments default to sourceType 1 and title "推荐". Both parameters are nullable,
         * so an explicit null is still accepted.
         */
        fun setSearchParams(sourceType: Int? = 1, title: String? = "推荐")

        fun getFilterItemList()

        /**
         * Returns the matching strings directly rather than through a view callback.
         */
        fun getFilterItemListByItemName(itemName: String): List<String>

        fun getNextPageSearch()

    }
}
