/*
 * Same as the Taobao contract, except that onParamsReturn takes a read-only List rather than a
 * MutableList, so the view cannot change the list through this type.
 */
package com.talravel.aidata.mvp.zhikuan.camera.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

interface CameraResultTaobaoNewImageContract {
    interface View : BasePictureContract.View {
        fun onParamsReturn(list: List<String>?)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(mainUrl: String, rank: String?)
        fun setRank(rank: String?)
        fun setBean(bean: ImgBoxBean)
    }
}
