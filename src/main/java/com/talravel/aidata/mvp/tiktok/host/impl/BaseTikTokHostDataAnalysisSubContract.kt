/*
 * Base contract for host data-analysis sub-pages: the presenter requests an overview by id and
 * date range, and the view receives a mutable HostDataInfoBean list. TikTokHostCoopContract and
 * TikTokHostLiveContract extend both interfaces.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean

interface BaseTikTokHostDataAnalysisSubContract {

    interface View : BaseContract.BaseView {
        fun onShowDataProfile(list: MutableList<HostDataInfoBean>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getOverViewInfo(id: String, startDate: String, endDate: String)
    }

}
