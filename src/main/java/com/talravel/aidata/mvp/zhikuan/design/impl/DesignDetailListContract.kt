/*
 * MVP contract for the design detail list: it reuses the picture contract and adds init and
 * rank-status calls.
 */
package com.talravel.aidata.mvp.zhikuan.design.impl

import com.talravel.aidata.base.BasePictureContract

interface DesignDetailListContract {

    interface View : BasePictureContract.View

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(title: String?, type: Int?)
        fun changeRankStatus(rankStatus: String)
    }
}
