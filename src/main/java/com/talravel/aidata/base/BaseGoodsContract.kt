/*
 * Declares both sides of a paged goods list: the presenter loads a first or next page and adds or
 * removes blogs in inspirations, and the view receives new or appended pages with a noMore flag,
 * load errors, inspiration lists and change confirmations.
 */
package com.talravel.aidata.base

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean

interface BaseGoodsContract {

    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()
        fun onNewListResult(data: List<HomeMainGoodsBean>?, noMore: Boolean)
        fun onAddListResult(data: List<HomeMainGoodsBean>?, noMore: Boolean)
        fun onListResultNextError()
        fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean)
        fun onChangeSuc(id: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getFirstGoodsList(showLoading: Boolean = true)
        fun getNextGoodsList()
        fun getPageNo(): Int
        fun getInspirationList(blogId: String?, start: Int)
        fun addToInspiration(blogId: String?, inspirationId: String?)
        fun removeBlogfromInspiration(blogId: String?, inspirationId: String?)
    }

}
