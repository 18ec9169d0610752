/*
 * Declares the home screen's contract: a view that receives the category list and a presenter that
 * loads that list and passes it to a callback.
 */
package com.talravel.aidata.mvp.zhikuan.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean

interface ZkHomeContract {

    interface View : BaseContract.BaseView {

        fun setCategoryData(data: ArrayList<FliterDataBean>)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun loadCategoryList(function: (ArrayList<FliterDataBean>) -> Unit)

    }
}
