/*
 * Declares an argument-less live-list request for a sold good; the result list may be null and
 * carries no page number.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean

interface TikTokHostSellGoodsLiveContract {
    interface View: BaseContract.BaseView {
        fun onLiveDataSuc(list: List<TiktokBaseLiveBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getLiveList()
    }
}
