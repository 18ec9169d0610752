/*
 * Declares a presenter that loads duplicate-style data by collectId, and a view that receives a
 * nullable DuplicateStyleBean.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean

interface InspirationPictureDetailStyleDuplicationContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getDataList(collectId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetDataListSuc(data: DuplicateStyleBean?)
    }
}
