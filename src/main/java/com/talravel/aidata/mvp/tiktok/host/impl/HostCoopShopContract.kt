/*
 * Declares a paged fetch of a host's cooperating shops by streamerId. isRefresh defaults to true
 * and returns to the view with a mutable HostCoopShopBean list.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean

interface HostCoopShopContract {
    interface View: BaseContract.BaseView {
        fun onShowCoopShopList(list: MutableList<HostCoopShopBean>, isRefresh: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCoopShopList(streamerId: String, isRefresh: Boolean = true)
    }
}
