/*
 * Pairs a presenter that requests categories and per-id getUserCustom data with a view that
 * receives category and style lists, either possibly null.
 */
package com.talravel.aidata.mvp.aidata.findshop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

interface FindShopContract {
    interface View: BaseContract.BaseView {
        fun onGetCategorySuc( list: ArrayList<CategoryBean>?)
        fun onStyleSuc( list: ArrayList<String>?)

    }
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getUserCustom(id: String)
        fun getCategory()

    }
}
