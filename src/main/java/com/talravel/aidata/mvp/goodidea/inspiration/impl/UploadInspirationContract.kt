/*
 * Declares a view callback that receives an inspiration's id and name along with its parent's, and
 * presenter requests for the quick inspiration and the sample inspiration tree.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface UploadInspirationContract {
    interface View : BaseContract.BaseView {
        fun onGetQuickInspiration(inspirationId:String,inspirationName:String,inspirationParentId:String,inspirationParentName:String)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun getQuickInspiration()
        fun getSampleInspirationTree()
    }
}
