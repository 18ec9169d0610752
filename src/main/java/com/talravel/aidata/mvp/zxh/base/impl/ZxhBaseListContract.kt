/*
 * Defines the contracts for paged list screens: the presenter loads the first or next page using
 * filter and extra request parameters, and the view receives the search total and each page's
 * results.
 */
package com.talravel.aidata.mvp.zxh.base.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ZxhBaseListContract {
    interface Presenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {
        //第一页
        fun getFirstList(isShowLoading: Boolean)

        //下一页
        fun getNextList()

        //过滤搜索请求参数设置，常用于分类搜索
        fun setFilter(map: Map<String, Any>)

        //设置其他请求参数
        fun setOtherParams(map: Map<String, Any>)
    }

    interface View<in DATA> : BaseContract.BaseView {

        //请求搜索时，展示搜索总数量
        fun onShowTotalDataCount(totalCount: Int)

        //获取到结果集
        fun onGetDataListSuc(pageNo: Int, result: List<DATA>?)
    }
}
