/*
 * Defines the view and presenter contract for picture results: the view receives returned
 * parameter strings, and the presenter is set up with platform id, main URL, rank and box.
 */
package com.talravel.aidata.mvp.zhikuan.camera.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

interface CameraResultContract {
    interface View: BasePictureContract.View{
        fun onParamsReturn(list: MutableList<String>?)
    }
    interface Presenter<T>: BasePictureContract.Presenter<T>{
        fun init(platformId: Int, mainUrl: String, rank: String?)
        fun setBean(bean: ImgBoxBean)
        fun setRank(rank: String?)
    }
}
