/*
 * Defines the MVP pair for shielding a goods item by id and for undoing that. Each request has its
 * own success and failure callback, and none of them carries data.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface GoodsShieldContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun requestShieldGoods(id: String)
        fun requestUnmaskGoods(id: String)
    }

    interface View : BaseContract.BaseView {
        fun onShieldSuccess()
        fun onShieldFailed()
        fun onUnmaskSuccess()
        fun onUnmaskFailed()
    }
}
