/*
 * Defines a presenter that loads recently viewed sites and a view that receives them as a non-null
 * list.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean

interface HomeMainSiteFilterContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getRecentViewSites()
    }

    interface View : BaseContract.BaseView {
        fun onGetRecentViewSitesSuc(sites: List<RecentItemBean>)
    }
}
