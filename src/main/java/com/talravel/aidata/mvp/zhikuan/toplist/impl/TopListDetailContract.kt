/*
 * Extends the shared picture contract so the presenter can also be given an int type, a rank type
 * and a title.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.impl

import com.talravel.aidata.base.BasePictureContract

interface TopListDetailContract {
    interface View : BasePictureContract.View {

    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(type: Int)
        fun changeRankStatus(topType: String)
        fun changeTitle(title: String)
    }
}
