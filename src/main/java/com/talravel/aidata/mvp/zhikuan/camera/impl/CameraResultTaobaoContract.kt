/*
 * Like the picture result contract, but init takes no platform id, only the main URL and an
 * optional rank; setRank and setBean change rank and box afterwards.
 */
package com.talravel.aidata.mvp.zhikuan.camera.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

interface CameraResultTaobaoContract {
    interface View : BasePictureContract.View {
        fun onParamsReturn(list: MutableList<String>?)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(mainUrl: String, rank: String?)
        fun setRank(rank: String?)
        fun setBean(bean: ImgBoxBean)
    }
}
