/*
 * Declares the presenter and view for the goods search list and its category filter. The presenter
 * takes sort and keyword settings and fetches goods, with showLoading true by default. The view
 * receives pages through onGoodsDataSuc, where the list may be null, and receives keyword
 * suggestions as untyped items.
 */
package com.talravel.aidata.mvp.tiktok.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean

import java.util.ArrayList

interface TiktokSearchGoodsContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 请求商品数据列表
         */
        fun getGoodsList(showLoading: Boolean = true)

        /**
         * 设置排序
         */
        fun setSort(sortType: String, sortField: String)

        /**
         * 设置关键字查询
         */
        fun setKeyWords(keyWords: String)

        /**
         * Matched by name with the two category callbacks on View, which report either the tree or
         * a failure message.
         */
        fun getDouyinCategoryData()
    }

    interface View : BaseContract.BaseView {
        /**
         * 商品数据
         */
        fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TiktokBaseGoodsBean>?)

        /**
         * 列表关键词联想搜索
         */
        fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?)

        /**
         * The empty default body means views that show no categories need not override it; the
         * nodes arrive together with metrics for the tree.
         */
        fun onGetDouyinCategoryDataSuccess(
            result: List<DouyinCategoryNode>,
            metrics: DouyinCategoryTreeMetrics
        ) {
        }

        /**
         * Also empty by default, so a failure is silently ignored unless a view overrides this.
         */
        fun onGetDouyinCategoryDataFailure(message: String) {

        }
    }
}
