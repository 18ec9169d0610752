/*
 * Declares the view and presenter pair for the Taobao home page. Each presenter request has a
 * matching view callback, covering goods lists, new goods, recommended categories, pinning a
 * category, per-category goods and recent details. Goods-list success and error both carry a start
 * value. The category callbacks take the same ids and flags that the matching presenter calls
 * accept.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoRecommendCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean

interface HomeMainTaobaoContract {
    interface View : BaseContract.BaseView {
        fun onGetGoodsListSuccess(start: Int, resultList: List<HomeMainGoodsBean>?)
        /**
         * errorDesc defaults to null, so implementations must cope with a missing description.
         */
        fun onGetGoodsListError(start: Int, errorDesc: String? = null)
        fun onGetNewGoodsListSuc(resultList: ArrayList<HomeMainGoodsBean>?)
        /**
         * Takes the same two flags that getHomeTaobaoRecommendCategory accepts, alongside the
         * nullable category list.
         */
        fun onGetRecommendCategoryList(
            isNeedRefreshGoodsList: Boolean,
            resultList: ArrayList<HomeMainTaobaoRecommendCategoryBean>?,
            isShowLoading: Boolean
        )

        /**
         * Takes the same rootCategoryId, categoryId and isTop that setRecommendCategoryTop
         * accepts.
         */
        fun onGetRecommendCategoryTopSuc(
            rootCategoryId: String,
            categoryId: String,
            isTop: Boolean
        )

        fun onGetRecommendCategoryGoodsListSuc(
            categoryId: String,
            subTitle: String,
            resultList: ArrayList<HomeMainGoodsBean>?
        )

        fun onGetRecentShopDetailSuc(list: ArrayList<RecentItemBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        //首页请求数据
        fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean? = false)
        fun getNewGoodsList(isShowLoading: Boolean)
        fun initMap()
        fun initType(type: String)
        /**
         * Both flags are nullable and default to true, so a call with no arguments passes true for
         * each.
         */
        fun getHomeTaobaoRecommendCategory(
            isNeedRefreshGoodsList: Boolean? = true,
            isShowLoading: Boolean? = true
        )

        fun setRecommendCategoryTop(rootCategoryId: String, categoryId: String, isTop: Boolean)

        fun getCategoryGoodsList(
            rootCategoryId: String,
            categoryId: String,
            subTitle: String,
            isShowLoading: Boolean
        )

        //获取最近访问的详情
        fun getRecentShopDetailList()
    }
}
