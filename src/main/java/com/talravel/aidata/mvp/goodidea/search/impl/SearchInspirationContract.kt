/*
 * Defines the view-presenter contract for inspiration-set results in inspiration search. The
 * presenter takes a keyword and a set type, then loads the first page or the next one. The view
 * gets a replacing list or an appended list, each with a noMore flag. Separate callbacks handle a
 * failed next page and an empty first-page error.
 */
package com.talravel.aidata.mvp.goodidea.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean

/**
 * 灵感搜索中的灵感集结果
 */
interface SearchInspirationContract {
    interface View : BaseContract.BaseView {
        fun onNewListResult(data: ArrayList<InspirationDetailBean>?, noMore: Boolean)

        fun onAddListResult(data: ArrayList<InspirationDetailBean>?, noMore: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun setKeyWords(keyWords: String)

        /**
         * 灵感集类型：1 我拥有的，2 我协作的，3 全部
         */
        fun changeType(type: String)

        /**
         * showLoading 为 true 时从第一页加载，否则加载下一页
         */
        fun getFirstPictureList(showLoading: Boolean = true)
    }
}
