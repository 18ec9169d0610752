/*
 * Contract between a brand pack screen and its presenter. The presenter exposes a pack fetch and a
 * paged brand list fetch. The view receives the pack list, empty or next-page errors, and refresh
 * or append results with a no-more flag.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean

interface BrandPackContract {

    interface View : BaseContract.BaseView {

        /**
         * Packs reuse the blogger pack model from the findblogger package, and the list may be
         * null.
         */
        fun onGetBrandPackListSuc(list: ArrayList<BloggerPackBean>?)


        fun onListResultEmptyError()

        fun onListResultNextError()

        /**
         * 刷新成功结果
         */
        fun onNewListResult(list: List<BrandMainInfoBean>?, noMore: Boolean)

        /**
         * 加载成功结果
         */
        fun onAddListResult(list: List<BrandMainInfoBean>?, noMore: Boolean)
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        fun getBrandPack()

        fun getBrandList(isRefreshPage: Boolean, isShowLoading: Boolean)

    }
}
