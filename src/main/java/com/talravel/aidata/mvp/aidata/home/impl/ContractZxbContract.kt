/*
 * Defines a presenter that fetches a picture URL and a view that receives it, possibly null.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ContractZxbContract {
    interface View : BaseContract.BaseView {
        fun onGetPicUrlSuc(url: String?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getPicUrl()
    }
}
