/*
 * Declares the view and presenter contract for a publish detail screen. It extends the
 * picture-list contract with a setup step and a publish info fetch.
 */
package com.talravel.aidata.mvp.zhikuan.publish.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean

class PublishDetailContract {

    interface View : BasePictureContract.View {
        fun onInfoReturnSuc(bean: PublishInfoBean?)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(brand: String)
        fun getPublishInfo()
    }


}
