/*
 * Declares the presenter and view for the brand search list. The presenter takes sort and keyword
 * settings and fetches brands, with showLoading true by default. The view receives each page with
 * its page number through onBrandDataSuc, where the list may be null, and receives keyword
 * suggestions as untyped items.
 */
package com.talravel.aidata.mvp.tiktok.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseBrandBean

import java.util.ArrayList

interface TiktokSearchBrandContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 请求品牌数据列表
         */
        fun getBrandList(showLoading: Boolean = true)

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
         * 品牌数据
         */
        fun onBrandDataSuc(pageNo: Int, list: ArrayList<TiktokBaseBrandBean>?)

        /**
         * 列表关键词联想搜索
         */
        fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?)
    }
}
