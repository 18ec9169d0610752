/*
 * Declares view and presenter contracts for type-search results that add nothing to the base
 * contracts.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.base.BaseContract

interface TypeSearchResultContract {
    interface View : BaseContract.BaseView
    interface Presenter<T> : BaseContract.BasePresenter<T>
}
