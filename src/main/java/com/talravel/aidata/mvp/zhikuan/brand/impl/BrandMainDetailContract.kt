package com.talravel.aidata.mvp.zhikuan.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean

interface BrandMainDetailContract {
    interface View:BaseContract.BaseView {
        fun onInfoSuc(bean: BrandMainInfoBean?)

        /**
         * The error callback also receives a BrandMainInfoBean rather than an exception or a
         * message.
         */
        fun onInfoError(bean: BrandMainInfoBean?)
    }

    interface Presenter<T> :BaseContract.BasePresenter<T> {
        fun loadBrandDetail(brand:String)
    }
}
