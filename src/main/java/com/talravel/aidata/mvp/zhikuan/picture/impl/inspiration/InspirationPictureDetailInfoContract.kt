/*
 * Declares a presenter that fetches a picture's tags by entityId, and a view that receives them as
 * a nullable list of PicTagBean.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import java.util.ArrayList

interface InspirationPictureDetailInfoContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getPicTags(
            entityId: String
        )
    }

    interface View : BaseContract.BaseView {
        fun onGetTagSuccess(
            result: ArrayList<PicTagBean>?
        )
    }
}
