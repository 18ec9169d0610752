/*
 * Reuses the picture contract's view and presenter unchanged under this contract's own names.
 */
package com.talravel.aidata.mvp.zhikuan.top.impl

import com.talravel.aidata.base.BasePictureContract

interface ZkTopDetailContract {
    interface View : BasePictureContract.View
    interface Presenter<T> : BasePictureContract.Presenter<T>
}
