/*
 * Pairs a presenter that loads live details by live id with a view that receives the resulting
 * bean, which may be null.
 */
package com.talravel.aidata.mvp.zxh.live.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailBean

class ZxhLiveDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getLiveDetailInfo(liveId: String)
    }

    interface View : BaseContract.BaseView {
       fun onLiveDetailInfoSuc(bean: ZxhLiveDetailBean?)
    }
}
