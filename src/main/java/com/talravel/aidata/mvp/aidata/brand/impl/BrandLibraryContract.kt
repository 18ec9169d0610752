/*
 * Declares the MVP contract for a brand library screen. The presenter requests categories, hot
 * brands for a root category, the visit list and brand searches. The view gets results through
 * separate callbacks, some taking nullable lists.
 */
package com.talravel.aidata.mvp.aidata.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.brand.model.RecentBrandModel
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

import java.util.ArrayList

interface BrandLibraryContract {
    interface View : BaseContract.BaseView {
        fun onGetCategorySuc(list: ArrayList<CategoryBean>)
        /**
         * Hot brands is the only load in this contract that has its own error callback.
         */
        fun onGetHotBrandError()
        fun onGetHotBrandSuc(list: ArrayList<EBrandModel>?)
        fun onSearchBrandSuc(list: ArrayList<EBrandModel>)
        fun onGetSearchBrandSuc(list: ArrayList<EBrandModel>?)
        fun onGetRecentBrandSuc(list: ArrayList<RecentBrandModel>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCategoryData()
        fun getHotBrandList(rootCategoryId: String)
        fun getVisitList()
        fun searchBrand(rootCategoryId: String, brandName: String)
    }
}
