/*
 * Presenter and view for a picture list chosen by a numeric id given to init before loading.
 */
package com.talravel.aidata.mvp.zhikuan.trend.impl

import com.talravel.aidata.base.BasePictureContract

interface BrandTrendSimpleListConstant {
    interface Presenter<T> : BasePictureContract.Presenter<T>{
        fun init(id:Int)
    }

    interface View : BasePictureContract.View{

    }
}
