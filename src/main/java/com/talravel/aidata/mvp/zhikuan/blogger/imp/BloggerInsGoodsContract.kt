/*
 * Reuses the picture-list view and presenter contracts unchanged, adding no members.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.imp

import com.talravel.aidata.base.BasePictureContract

interface BloggerInsGoodsContract {

    interface View : BasePictureContract.View

    interface Presenter<T> : BasePictureContract.Presenter<T>
}
