/*
 * Declares the MVP contract for creating or editing a category model. The Presenter loads shop
 * types, categories, properties and teams, then saves through create or edit. The View gets a
 * success and an error callback for each load and for the save.
 */
package com.talravel.aidata.mvp.aidata.opt.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

interface NewCategoryModelContract {
    interface View : BaseContract.BaseView {
        fun onGetShopTypeSuccess(result: ArrayList<String>)
        fun onGetShopTypeError(errorDesc: String? = null)
        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)
        fun onGetCategoryDataError(errorDesc: String?)
        fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?)
        fun onGetPropertyDataError(errorDesc: String?)
        /**
         * toJson is optional and callers may omit it, so implementations must handle null.
         */
        fun onSaveSuccess(toJson: String? = null)
        fun onSaveError(errorDesc: String? = null)
        fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>)
        fun onGetGroupDataError(errorDesc: String? = null)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getShopTypeList(rootCategoryId: String)
        fun getCategoryData()
        fun getProperty(propertyId: String)
        /**
         * Create and edit take the same arguments: an optional file path and a map whose values
         * may be null.
         */
        fun createCategoryModel(filePath: String?, hashMap: HashMap<String, Any?>)
        fun editCategoryModel(filePath: String?, map: HashMap<String, Any?>)
        fun getTeamList()
        fun formatMap(params: HashMap<String, Any?>)
    }
}
