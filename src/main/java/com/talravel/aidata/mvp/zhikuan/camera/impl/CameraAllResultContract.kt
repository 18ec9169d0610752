/*
 * Declares the view and presenter pair for a picture result screen: the presenter is set up with a
 * platform id, main URL and optional rank, and the view receives a nullable string list.
 */
package com.talravel.aidata.mvp.zhikuan.camera.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

interface CameraAllResultContract {
    interface View : BasePictureContract.View {
        fun onParamsReturn(list: MutableList<String>?)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(platformId: Int, mainUrl: String, rank: String?)
        fun setRank(rank: String?)
        fun setBean(bean: ImgBoxBean)
    }
}
