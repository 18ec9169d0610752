/*
 * Pairs a plain view with a presenter whose one added call is getFliterData.
 */
package com.talravel.aidata.mvp.zhikuan.design.impl

import com.talravel.aidata.base.BaseContract

interface DesignManagerContract {

    interface View : BaseContract.BaseView{

    }

    interface Presenter<in T>: BaseContract.BasePresenter<T>{
        fun getFliterData()
    }
}
