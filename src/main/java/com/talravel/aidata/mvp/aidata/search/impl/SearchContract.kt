/*
 * Pairs an empty view with a generic presenter and adds nothing to the base contracts.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface SearchContract {

    interface View : BaseContract.BaseView{

    }

    interface Presenter<T> : BaseContract.BasePresenter<T>{}

}
