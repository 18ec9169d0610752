/*
 * Declares presenter requests for host info by id and for toggling follow state on a shop and host
 * pair; the view adds no callbacks beyond BaseView.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface HostDetailContract {
    interface View : BaseContract.BaseView {


    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getHostInfo(id: String)
        fun changeFollowHost(shopId: String, hostId: String, isFollow: Boolean)
    }
}
