/*
 * Pairs a view that receives one video's detail with a presenter that fetches it by id.
 */
package com.talravel.aidata.mvp.tiktok.video.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean

interface VideoDetailContract {

    interface View : BaseContract.BaseView {
        /**
         * The shown presenter passes null whenever the response is unsuccessful, so
         * implementations must handle null.
         */
        fun onVideoDetailSuc(bean: TiktokBaseVideoBean?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getVideoDetailInfo(id: String)
    }

}
