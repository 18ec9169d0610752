/*
 * Defines the contract between the home goods library screen and its presenter. The presenter
 * loads categories, custom settings chosen by root id and type, and activities. The view receives
 * each result, and the custom and activity lists may be null.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.HomeActivityBean

import java.util.ArrayList

interface HomeGoodsLibraryContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCategoryData()
        fun getUserCustom(rootId: String, type: String)
        fun getActivities()
    }

    interface View : BaseContract.BaseView {
        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)
        fun onGetCustom(list: List<String>?)
        fun onGetActivities(list: List<HomeActivityBean>?)
    }
}
