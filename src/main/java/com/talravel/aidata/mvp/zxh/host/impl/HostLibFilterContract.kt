/*
 * Marker view and presenter types for host library filtering, adding no methods.
 */
package com.talravel.aidata.mvp.zxh.host.impl

import com.talravel.aidata.common.frame.base.BaseContract

class HostLibFilterContract {
    interface View : BaseContract.BaseView
    interface Presenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T>
}
