package com.talravel.aidata.mvp.zhikuan.findpicture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean

interface FindPictureContract {
    interface View : BaseContract.BaseView {
        /**
         * The filter data (gender, category, ...) of the find-picture screen arrived.
         */
        fun onListResultSuc(list: ArrayList<FliterDataBean>?) {}

        /**
         * Loading the filter data failed; list is what the response still carried.
         */
        fun onListResultError(list: ArrayList<FliterDataBean>?) {}
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        /**
         * Results arrive through the callback, which echoes the gender it was asked for.
         */
        fun getCategoryList(gender: String?, onResult:(gender:String?,list: List<ChildrenBean>?) -> Unit)

    }
}
