/*
 * Declares the presenter and view pair for the goods library: the presenter's getCategoryData is
 * answered through onGetCategoryDataSuccess with a category list.
 */
package com.talravel.aidata.mvp.aidata.lib.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

import java.util.ArrayList

interface HomeGoodsLibraryContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getCategoryData()
    }

    interface View : BaseContract.BaseView {

        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)
    }
}
