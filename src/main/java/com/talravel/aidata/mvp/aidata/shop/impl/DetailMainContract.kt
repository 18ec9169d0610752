/*
 * Declares the contract for a shop detail screen covering sale trends, new-count trends, trend
 * categories, similar shops, on-sale SKU info, recommended groups and categories. The presenter's
 * requests take either ids or parameter maps, some string-to-string and some string-to-any.
 * Results reach the view as nullable beans or ArrayLists, and errors arrive as optional
 * descriptions where an error callback exists. The view keeps no state here; each callback carries
 * everything it needs.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopDetailCategoryNewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.TiktokShopDetailSaleDataInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean

import java.util.ArrayList
import java.util.HashMap

interface DetailMainContract {

    interface View: BaseContract.BaseView {

        fun onGetSaleTrendSuccess(result: SaleTrendBean?)

        /**
         * shopId is passed back with the group list, so the view knows which shop the groups
         * belong to.
         */
        fun onGetShopGroupSuc(shopId:String,list: ArrayList<TeamGroupBean>?)

        fun onGetSaleTrendError(errorDesc: String? = null)

        fun onGetNewTrendSuccess(result: ArrayList<ShopDetailCategoryNewTrendBean>?)

        fun onGetNewTrendError(errorDesc: String? = null)

        /**
         * The type given to getTrendCategory comes back in both the success and the error
         * callback, so replies to requests of different types can be told apart.
         */
        fun onGetTrendCategorySuccess(type: Int, result: ArrayList<TrendCategoryBean>?)

        fun onGetTrendCategoryError(type: Int, errorDesc: String? = null)
        fun onGetShopSimilarShopList(result: ArrayList<FindShopModel>?)
        fun onGetShopSaleInfoSuc(result: TiktokShopDetailSaleDataInfoBean?)
        fun onGetShopSaleInfoError(errorDesc: String? = null)

        fun onGetCategorySuc(list: ArrayList<CategoryBean>?)
        fun onFollowShopError()

    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun getSaleTrendData(params: HashMap<String, String>)

        fun getSaleTrendAllData(params: HashMap<String, String>)

        fun getNewCountTrend(type: Int, map: HashMap<String, String>)

        fun getTrendCategory(type: Int, newCategoryParams: HashMap<String, String>)
        /**
         * There are two overloads: one takes only a shop id, and the other takes a free-form
         * parameter map for the same kind of request.
         */
        fun getSimilarShopList(shopId: String)
        fun getSimilarShopList(params: HashMap<String, Any>)
        fun getTiktokShopDetailOnSaleSkuInfo(shopId: String, type:String)
        fun getRecommendGroup(shopId: String)
        /**
         * groupIds holds every group the shop is to be added to in one call.
         */
        fun addIntoGroup(shopId: String,groupIds:ArrayList<String>)
        fun getCategory()
    }
}
