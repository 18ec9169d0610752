/*
 * Declares the MVP contract for a category browsing screen. It loads category lists, saved
 * category models, recommended, hot-selling and newly recommended goods, and hot tags. Most loads
 * have a success and error callback pair on the View, but the model list uses one callback for
 * both outcomes.
 */
package com.talravel.aidata.mvp.aidata.opt.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.opt.model.OptHotTagBean
import com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean

interface OptCategoryContract {
    interface View : BaseContract.BaseView {
        /**
         * Carries a type value with the list, matching the type parameter of getCategoryList.
         */
        fun onGetCategoryDataSuccess(type: Int, it: ArrayList<CategoryBean>)
        fun onGetCategoryDataError(errorDesc: String? = null)
        /**
         * Reports both outcomes in one call: a list, plus an error description that defaults to
         * null.
         */
        fun onGetOptCategoryListEnd(list: ArrayList<OptCategoryModelBean>, errorDesc: String? = null)
        fun onGetRecommendDataSuccess(result: List<CompetitorGoodsBean>?)
        fun onGetRecommendDataError(errorDesc: String? = null)
        fun onGetCategoryHotDataSuccess(result: ArrayList<CompetitorGoodsBean>?)
        fun onGetCategoryHotDataError(errorDesc: String? = null)
        fun onGetNewRecommendDataSuccess(result: ArrayList<CompetitorGoodsBean>?)
        fun onGetNewRecommendDataError(errorDesc: String? = null)
        fun onGetHotTagSuccess(result: ArrayList<OptHotTagBean>?)
        fun onGetHotTagError(errorDesc: String? = null)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * type is 0 when callers omit it.
         */
        fun getCategoryList(type: Int = 0)
        fun getOptCategoryModel()
        fun getRecommendData(selectedId: String)
        fun getCategoryHotSaleData(selectedId: String)
        fun getNewRecommendData(selectedId:String)
        fun getHotTagData(mSelectedCategoryId: String)
    }
}
