/*
 * Defines the MVP pair for a goods filter panel. The presenter loads filter options such as
 * properties, categories, ages, shop types, teams, season dates, city trees, styles and user
 * settings. The view receives each result through a success callback, most of which have an error
 * counterpart whose description may be null. showEmpty, dismissLoading and showMessage have empty
 * default bodies, so a view implements only the ones it uses.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

interface BaseGoodsFilterContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getProperty(categoryId: String)
        fun getCategoryData()
        /**
         * categoryId has a default, so callers may pass only the root category.
         */
        fun getAgeData(rootCategoryId: String, categoryId: String = "")
        fun getWordsCategory(rootCategoryId: String, categoryId: String)
        fun getShopTypeList(categoryId: String)
        fun getTeamList()
        fun getSeasonDate(id: String)
        fun getCityTree()
        /**
         * Overloads getProperty(categoryId); this form takes a root category plus a category list
         * given as a single string.
         */
        fun getProperty(rootCategoryId: String, categoryIdList: String)
        fun getTaobaoTopGoodsStyle(rootId: String, categoryId: String, shopType: String)
        fun getUserCustom(id: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetPropertyDataError(errorDesc: String)
        /**
         * The result may be null, so implementations must handle that case.
         */
        fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?)
        fun onGetAgeSuccess(result: ArrayList<String>?)
        fun onGetAgeError(errorDesc: String? = null)
        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)
        fun onGetCategoryDataError(errorDesc: String?)
        fun onStyleSuc(list: ArrayList<String>)
        fun onGetShopTypeSuccess(result: ArrayList<String>)
        fun onGetShopTypeError(errorDesc: String? = null)
        fun onGetYearDateSuccess(result: ArrayList<String>?)
        fun onGetYearDateError(errorDesc: String? = null)
        fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>)
        fun onGetGroupDataError(errorDesc: String? = null)
        //获取城市列表
        fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?)

        /** A load came back with nothing to show; panels with an empty state override this. */
        fun showEmpty(message: String?) {}

        /** Ends a loading state that a panel shows on its own. */
        fun dismissLoading() {}

        /** A message for the user, on the panels that show one. */
        fun showMessage(message: String?) {}
    }
}
