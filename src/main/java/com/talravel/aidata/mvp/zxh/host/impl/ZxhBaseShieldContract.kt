/*
 * Defines shielding and cancelling: the presenter takes a type and id, and answers through a
 * success or failure callback carrying the same shield direction flag.
 */
package com.talravel.aidata.mvp.zxh.host.impl

import com.talravel.aidata.common.frame.base.BaseContract

class ZxhBaseShieldContract {
    interface View : BaseContract.BaseView {
        fun onShieldSuc(type: String, id: String, isShield: Boolean)
        fun onShieldFail(type: String, id: String?, isShield: Boolean, errorDesc: String?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun shield(type: String, id: String)
        fun cancelShield(type: String, id: String)
    }
}
