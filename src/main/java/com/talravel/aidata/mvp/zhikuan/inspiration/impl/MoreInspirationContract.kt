/*
 * Extends the shared picture-list contract but adds no View callbacks. The presenter adds only
 * init(id, url) and initPlatformTitle, which takes an integer id.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.base.BasePictureContract

interface MoreInspirationContract {


    interface View : BasePictureContract.View {

    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {

        fun init(id: String?, url: String?)

        fun initPlatformTitle(id: Int)

    }

}
