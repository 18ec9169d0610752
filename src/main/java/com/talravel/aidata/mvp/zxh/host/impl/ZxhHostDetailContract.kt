/*
 * Pairs a presenter that requests host detail by host id with a view callback that receives the
 * result, which may be null.
 */
package com.talravel.aidata.mvp.zxh.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDetailBean

class ZxhHostDetailContract {
    interface View : BaseContract.BaseView {
        fun onGetHostDetailInfoSuc(bean: ZxhHostDetailBean?)
    }

    interface Presenter<T: View> : BaseContract.BasePresenter<T> {
         fun getHostDetailList(hostId: String)
    }
}
