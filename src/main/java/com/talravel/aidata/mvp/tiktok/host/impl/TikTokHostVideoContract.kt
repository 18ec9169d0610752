/*
 * Builds on the shared data-analysis sub-contract: the view adds one callback taking a non-null
 * HostDataInfoBean list, and the presenter adds nothing.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean

interface TikTokHostVideoContract {

    interface View : BaseTikTokHostDataAnalysisSubContract.View {
        fun onShowDataExtraProfile(list: List<HostDataInfoBean>)
    }

    interface Presenter<T> : BaseTikTokHostDataAnalysisSubContract.Presenter<T> {

    }

}
