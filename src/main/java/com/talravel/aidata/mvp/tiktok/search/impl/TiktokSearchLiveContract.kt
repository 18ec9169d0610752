/*
 * Declares the presenter and view for the live search list. The presenter takes sort and keyword
 * settings and fetches live entries, with showLoading true by default. The view receives each page
 * with its page number through onLiveDataSuc, where the list may be null, and receives keyword
 * suggestions as untyped items.
 */
package com.talravel.aidata.mvp.tiktok.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean

import java.util.ArrayList

interface TiktokSearchLiveContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 请求直播数据列表
         */
        fun getLiveList(showLoading: Boolean = true)

        /**
         * 设置排序
         */
        fun setSort(sortType: String, sortField: String)

        /**
         * 设置关键字查询
         */
        fun setKeyWords(keyWords: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * 直播数据
         */
        fun onLiveDataSuc(pageNo: Int, list: ArrayList<TiktokBaseLiveBean>?)

        /**
         * 列表关键词联想搜索
         */
        fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?)
    }
}
