/*
 * Pairs a View contract with a generic Presenter contract, and neither adds any member to
 * BaseContract's base view and presenter.
 */
package com.talravel.aidata.mvp.tiktok.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface TikTokBrandDetailContract {
    interface View : BaseContract.BaseView {

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

    }
}
