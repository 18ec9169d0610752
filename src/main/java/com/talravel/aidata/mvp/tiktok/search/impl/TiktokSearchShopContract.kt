/*
 * Declares the presenter and view for the shop search list. The presenter takes sort and keyword
 * settings and fetches shops, with showLoading true by default. The view receives each page with
 * its page number through onShopDataSuc, where the list may be null, and receives keyword
 * suggestions as untyped items.
 */
package com.talravel.aidata.mvp.tiktok.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean

import java.util.ArrayList

interface TiktokSearchShopContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 请求店铺数据列表
         */
        fun getShopList(showLoading: Boolean = true)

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
         * 店铺数据
         */
        fun onShopDataSuc(pageNo: Int, list: ArrayList<TiktokBaseShopBean>?)

        /**
         * 列表关键词联想搜索
         */
        fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?)
    }
}
