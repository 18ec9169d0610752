/*
 * Contract for an all-brands index screen. The presenter loads brands for a platform id and the
 * view shows them or an empty state.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findbrand.model.IndexBrandBean

interface IndexBrandAllContract {

    interface View : BaseContract.BaseView {

        fun setBrandData(list: ArrayList<IndexBrandBean>?)

        fun showNetEmpty()

    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        fun getBrandList(isRefreshUi: Boolean)

        /**
         * Returns the filtered list directly, and it may be null.
         */
        fun filterList(type: Int, text: String): ArrayList<IndexBrandBean>?

        fun setPlatformId(platformId: Int)
    }
}
