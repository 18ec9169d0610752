/*
 * Defines the contract for a paged blogger list. The view has separate callbacks for a fresh list
 * and an appended page, each with a noMore flag, and separate errors for an empty result and a
 * failed next page. The presenter also fetches blogger packs and the filter option lists.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

open interface BloggerLibListContract  {
    open interface View : BaseContract.BaseView {
        /**
         * list is nullable, so implementations must handle null as well as an empty list.
         */
        fun onNewListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean)


        fun onAddListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean)


        fun onListResultEmptyError()

        fun onListResultNextError()

        fun onGetBloggerPackListSuc(list: java.util.ArrayList<BloggerPackBean>?)

        fun showIndustryList(list: ArrayList<String>)

        fun showStyleList(list: ArrayList<String>)
    }

    open interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * The two flags are separate parameters, so a page refresh can be requested with or
         * without a loading indicator.
         */
        fun getBloggerList(isRefreshPage: Boolean, isShowLoading: Boolean)

        fun getBloggerPack()

        fun loadChooseInfoList()

    }
}
