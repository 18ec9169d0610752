/*
 * Picture-list contract whose presenter also receives a blogger id and type through init.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.impl

import com.talravel.aidata.base.BasePictureContract

interface BloggerDetailListContract {
    interface View : BasePictureContract.View
    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(id: String?, type: Int)
    }
}
