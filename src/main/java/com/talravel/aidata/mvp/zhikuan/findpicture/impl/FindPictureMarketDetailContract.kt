/*
 * Market detail contract whose members match the picture detail contract one for one.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.impl

import com.talravel.aidata.base.BasePictureContract

interface FindPictureMarketDetailContract {
    interface View : BasePictureContract.View {
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(type: Int)
        fun initList(list: ArrayList<String>)
        fun changeTitle(title: String)
        fun changeRankStatus(rankStatus: String)
    }
}
