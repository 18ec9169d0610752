/*
 * Declares an empty gallery view and a presenter that requests gallery info from a parameter map.
 */
package com.talravel.aidata.mvp.tiktok.gallery.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface TiktokGalleryContract {

    interface View : BaseContract.BaseView {

    }


    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getTikTokGalleryInfo(paramsMap: Map<String, Any>)
    }
}
