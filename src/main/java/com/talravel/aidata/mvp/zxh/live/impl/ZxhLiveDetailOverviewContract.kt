/*
 * Presenter requests hourly trend data for a live id and type. The view receives a nullable list
 * with that type, so one view can serve several trend kinds.
 */
package com.talravel.aidata.mvp.zxh.live.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveHourTrendBean
import java.util.ArrayList

class ZxhLiveDetailOverviewContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getLiveDetailTrend(liveId: String,type:String)
    }

    interface View : BaseContract.BaseView {
        fun onGetLiveDetailTrendSuc(result: ArrayList<ZxhLiveHourTrendBean>?, type: String)
    }
}
