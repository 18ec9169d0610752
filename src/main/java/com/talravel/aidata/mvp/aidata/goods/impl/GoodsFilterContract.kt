/*
 * Contract for the goods filter panel. The presenter loads categories and the team list with no
 * arguments, and loads shop types and properties for a given category id. The View has success and
 * error callbacks for categories, shop types, groups and properties.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

interface GoodsFilterContract {

    interface View : BaseContract.BaseView {
        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)
        fun onGetCategoryDataError(errorDesc: String?)
        fun onGetShopTypeError(errorDesc: String? = null)
        fun onGetShopTypeSuccess(result: ArrayList<String>)
        fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>)
        fun onGetGroupDataError(errorDesc: String? = null)
        /**
         * The property list is nullable, so a view must handle an empty or missing result.
         */
        fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?)

        /**
         * Unlike the other error callbacks here, errorDesc is non-null and has no default, so
         * callers must always pass text.
         */
        fun onGetPropertyDataError(errorDesc: String)

    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun getCategoryData()
        fun getTeamList()
        fun getShopTypeList(categoryId: String)
        fun getProperty(categoryId: String)
    }
}
