package com.talravel.aidata.mvp.zhikuan.picture.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface PictureDetailPageContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun addNewHistory(
            entityId: String, platformId: String
        )
    }

    /**
     * The view declares no callbacks, so addNewHistory reports nothing back.
     */
    interface View : BaseContract.BaseView {

    }
}
