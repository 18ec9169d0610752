/*
 * Declares a paged fetch of a host's cooperating brands by streamerId. isRefresh defaults to true
 * and is passed back to the view alongside the HostCoopShopBean list.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean

interface HostCoopBrandContract {
    interface View: BaseContract.BaseView {
        fun onShowCoopBrandList(list: List<HostCoopShopBean>, isRefresh: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCoopBrandList(streamerId: String, isRefresh: Boolean = true)
    }
}
