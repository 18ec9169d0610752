package com.talravel.aidata.mvp.zhikuan.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean

interface BrandMainDetailContract {
    interface View:BaseContract.BaseView {
        fun onInfoSuc(bean: BrandMainInfoBean?)

        /**
         * The error callback also receives a BrandMainInfoBean rather than an exception or a
         * message.
         */
        fun onInfoError(bean: BrandMainInfoBean?)

        /**
         * The category filter data the filter panels are built from, for a view that asked for
         * it; the brand main screen does not, so these two do nothing by default.
         */
        fun onListResultSuc(list: ArrayList<FliterDataBean>) {}

        /** Whatever came back when the category filter data failed (empty when nothing did). */
        fun onListResultError(list: ArrayList<FliterDataBean>) {}
    }

    interface Presenter<T> :BaseContract.BasePresenter<T> {
        fun loadBrandDetail(brand:String)

        fun loadCategoryList()

        /**
         * isSub is the current state: true unsubscribes, false subscribes.
         */
        fun changSubscribeStatus(isSub: Boolean, brand: String?, sourceType: Int)
    }
}
