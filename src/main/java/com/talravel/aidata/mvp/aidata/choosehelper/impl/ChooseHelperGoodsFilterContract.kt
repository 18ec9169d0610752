/*
 * Contract for a goods filter panel: the presenter loads categories, properties for one category,
 * team groups and the user's customer list, and the view gets a success or error callback for
 * each.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.FilterCustomerBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

interface ChooseHelperGoodsFilterContract {
    interface View : BaseContract.BaseView {
        fun onGetCategoryDataError(errorDesc: String?)
        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)
        fun onGetPropertyDataError(errorDesc: String?)
        /**
         * The property result is nullable, while category, group and customer results are not.
         */
        fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?)
        /**
         * errorDesc defaults to null here only, so this error may be raised without a message.
         */
        fun onGetGroupDataError(errorDesc: String? = null)
        fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>)
        fun onGetMineCustomerListSuccess(customerList: ArrayList<FilterCustomerBean>)
        fun onGetMineCustomerListError(errorDesc: String?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCategoryData()
        /**
         * Properties are requested per categoryId.
         */
        fun getProperty(categoryId: String)
        fun getTeamList()
        fun getCustomerList()
    }
}
