/*
 * Defines the presenter-view contract for the radar goods filter manager. The presenter loads
 * categories and team groups, plus properties and shop types for a given category id. Each request
 * has a success and an error callback on the view.
 */
package com.talravel.aidata.mvp.aidata.radar.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean

interface RadarGoodsManagerContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getCategoryData()

        fun getProperty(categoryId: String)

        fun getShopTypeList(categoryId: String)

        fun getTeamList()

    }


    interface View : BaseContract.BaseView {

        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)

        fun onGetCategoryDataError(errorDesc: String?)

        /**
         * Answers getTeamList, the one request whose callbacks are not named after it, with the
         * groups split into two lists.
         */
        fun onGetGroupDataSuccess(firstGroups: ArrayList<TeamGroupBean>, secondGroups: ArrayList<TeamGroupBean>)

        fun onGetGroupDataError(errorDesc: String? = null)

        fun onGetShopTypeSuccess(result: ArrayList<String>)

        fun onGetShopTypeError(errorDesc: String? = null)

        fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?)

        fun onGetPropertyDataError(errorDesc: String)

    }


}
