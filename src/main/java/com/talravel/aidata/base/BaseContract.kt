package com.talravel.aidata.base

/**
 * The app's older name of the MVP contract: the same contract as
 * [com.talravel.aidata.common.frame.base.BaseContract], whose interfaces these extend, so views
 * and presenters declared against either name work with both.
 */
interface BaseContract : com.talravel.aidata.common.frame.base.BaseContract {

    interface BasePresenter<in T> : com.talravel.aidata.common.frame.base.BaseContract.BasePresenter<T>

    interface BaseView : com.talravel.aidata.common.frame.base.BaseContract.BaseView
}
