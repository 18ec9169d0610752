/*
 * Declares the presenter and view for the host search list. The presenter takes sort and keyword
 * settings, fetches hosts with showLoading true by default, and separately requests style data for
 * a root category. The view receives hosts by page number, where the list may be null, plus
 * keyword suggestions. It also receives styles with the rootCategoryId echoed back, so it can tell
 * which category the list belongs to.
 */
package com.talravel.aidata.mvp.tiktok.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean

import java.util.ArrayList

interface TiktokSearchHostContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 请求达人数据列表
         */
        fun getHostList(showLoading: Boolean = true)

        /**
         * 设置排序
         */
        fun setSort(sortType: String, sortField: String)

        /**
         * 设置关键字查询
         */
        fun setKeyWords(keyWords: String)

        /**
         * 请求风格数据
         */
        fun getStyleData(rootCategoryId: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * 达人数据
         */
        fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokBaseHostBean>?)

        /**
         * 列表关键词联想搜索
         */
        fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?)

        /**
         * 风格数据
         */
        fun onStyleDataSuc(rootCategoryId: String, list: ArrayList<String>)
    }
}
