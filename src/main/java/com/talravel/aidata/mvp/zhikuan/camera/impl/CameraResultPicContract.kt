/*
 * Same shape as the all-result contract: init takes a platform id, main URL and rank, rank and box
 * can be changed later, and the view gets a nullable string list.
 */
package com.talravel.aidata.mvp.zhikuan.camera.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

interface CameraResultPicContract {
    interface View : BasePictureContract.View {
        fun onParamsReturn(list: MutableList<String>?)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(platformId: Int, mainUrl: String, rank: String?)
        fun setRank(rank: String?)
        fun setBean(bean: ImgBoxBean)
    }
}
