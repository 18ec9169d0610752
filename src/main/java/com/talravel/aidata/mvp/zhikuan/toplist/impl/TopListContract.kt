package com.talravel.aidata.mvp.zhikuan.toplist.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean

/**
 * Contract for the top-list screen: the presenter loads the category filter data, and the view
 * gets the list on success or whatever came back on failure.
 */
interface TopListContract {
    interface View : BaseContract.BaseView {
        /**
         * The category filter data, for a view that asked for it; the top-list screen does not,
         * so these two do nothing by default.
         */
        fun onListResultSuc(list: ArrayList<FliterDataBean>?) {}

        fun onListResultError(list: ArrayList<FliterDataBean>?) {}
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        fun loadCategoryList()
    }
}
