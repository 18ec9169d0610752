/*
 * Declares the view and presenter pair for style lists. The presenter takes a root category id,
 * and the view receives a nullable list of style beans.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainStyleBean

interface HomeMainStyleContract {
    interface View : BaseContract.BaseView {
        fun onGetStyleListSuc(list: ArrayList<HomeMainStyleBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getStyleList(rootCategoryId: String)
    }
}
