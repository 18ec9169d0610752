package com.talravel.aidata.mvp.zhikuan.findpicture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

interface FindPictureContract {
    interface View : BaseContract.BaseView {

    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        /**
         * Results arrive through the callback, which echoes the gender it was asked for.
         */
        fun getCategoryList(gender: String?, onResult:(gender:String?,list: List<ChildrenBean>?) -> Unit)

    }
}
