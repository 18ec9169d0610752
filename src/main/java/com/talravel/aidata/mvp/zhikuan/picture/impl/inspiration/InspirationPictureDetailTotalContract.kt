/*
 * Declares a presenter that removes a picture from an inspiration or moves it between two
 * inspirations, using the same signatures as InspirationPictureDetailContract. Its view is told of
 * each change through onChangeSuc.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration

import com.talravel.aidata.common.frame.base.BaseContract

interface InspirationPictureDetailTotalContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun removeBlogfromInspiration(imageGroupEntityId: String?, id: String, collectId: String)

        fun movePicIntoInspiration(blogId: String?, fromInspirationId: String, toInspirationId: String)
    }

    interface View : BaseContract.BaseView {
        fun onChangeSuc(id: String, inspirationId: String, collectId: String, changeType: String)
    }
}
