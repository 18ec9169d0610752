/*
 * Declares a video-list request, getVideoList, for the presenter and a view callback,
 * onGetVideoListSuc, that receives TiktokBaseVideoBean items.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean

interface TikTokHostSellGoodsVideoContract {

    interface View : BaseContract.BaseView {

        /**
         * list is nullable, so implementations must handle null as well as empty.
         */
        fun onGetVideoListSuc(list: List<TiktokBaseVideoBean>?)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getVideoList()

    }

}
