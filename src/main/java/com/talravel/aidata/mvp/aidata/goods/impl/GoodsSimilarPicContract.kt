/*
 * Pairs picture view and presenter types, adding nothing to the base picture contract.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.base.BasePictureContract

interface GoodsSimilarPicContract {

    interface View : BasePictureContract.View

    interface Presenter<T> : BasePictureContract.Presenter<T>
}
