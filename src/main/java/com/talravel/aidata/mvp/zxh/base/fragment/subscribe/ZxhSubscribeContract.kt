/*
 * Contract for the subscribe flow: the presenter sends subscribe or cancel for a type and id, and
 * the view gets a success or failure callback.
 */
package com.talravel.aidata.mvp.zxh.base.fragment.subscribe

import com.talravel.aidata.common.frame.base.BaseContract

/**
 *详情：订阅
 */
interface ZxhSubscribeContract {

    interface View : BaseContract.BaseView {

        /**
         * isSub is the subscription state after the attempt.
         */
        fun onSubscribeSuc(type: String, id: String, isSub: Boolean)

        /**
         * id is nullable because the view reports a missing id before any request is sent.
         */
        fun onSubscribeFail(type: String, id: String?, isSub: Boolean, errorDesc: String?)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun subscribe(type: String, id: String)

        fun cancelSubscribe(type: String, id: String)

    }
}
