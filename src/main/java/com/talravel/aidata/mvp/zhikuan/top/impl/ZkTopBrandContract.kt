/*
 * Pairs a brand ranking view with its presenter. The presenter keeps a gender setting and fetches
 * brand lists. It passes results to one of two view callbacks.
 */
package com.talravel.aidata.mvp.zhikuan.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import java.util.ArrayList

interface ZkTopBrandContract {
    interface View : BaseContract.BaseView {
        fun refreshBrandList(list: ArrayList<XhsBrandTopBean>)
        fun showMoreBrandList(list: ArrayList<XhsBrandTopBean>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setGender(gender: String)
        /**
         * Both flags are independent booleans, so all four combinations are valid calls.
         */
        fun getBrandList(isRefresh: Boolean, isShowLoading: Boolean)
    }
}
