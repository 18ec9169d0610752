/*
 * Declares the view and presenter pair: the presenter is asked to load a URL, and the view
 * receives a URL and a name when loading succeeds.
 */
package com.talravel.aidata.mvp.aidata.about.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface AboutZhiyiContract {
    interface View : BaseContract.BaseView {
        fun onUrlReturnSuc(url: String, name: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadContractUrl()
    }
}
