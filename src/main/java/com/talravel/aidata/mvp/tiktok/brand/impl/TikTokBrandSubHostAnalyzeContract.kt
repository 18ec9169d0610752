/*
 * Declares a View contract and a generic Presenter contract that add nothing to BaseContract.
 */
package com.talravel.aidata.mvp.tiktok.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface TikTokBrandSubHostAnalyzeContract {
    interface View : BaseContract.BaseView {

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

    }
}
