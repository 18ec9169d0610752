/*
 * Extends the base data-analysis contract; the view adds an extra-profile callback, while the
 * presenter adds no requests.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean

interface TikTokHostLiveContract {
    interface View : BaseTikTokHostDataAnalysisSubContract.View {
        fun onShowDataExtraProfile(list: List<HostDataInfoBean>)
    }

    interface Presenter<T> : BaseTikTokHostDataAnalysisSubContract.Presenter<T>
}
