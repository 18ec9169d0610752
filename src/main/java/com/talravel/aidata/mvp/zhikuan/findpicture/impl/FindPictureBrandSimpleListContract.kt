/*
 * Base picture contract extended only by a presenter init taking a String type; the view adds
 * nothing.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.impl

import com.talravel.aidata.base.BasePictureContract

interface FindPictureBrandSimpleListContract {
    interface View : BasePictureContract.View{

    }
    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(type: String)
    }
}
