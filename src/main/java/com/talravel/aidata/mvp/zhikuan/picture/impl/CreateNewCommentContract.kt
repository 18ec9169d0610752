/*
 * Declares a presenter that creates a comment from a map of string fields, and a view that is told
 * only that creation succeeded, with no data returned.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import java.util.HashMap

interface CreateNewCommentContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun createNewComment(
            map: HashMap<String, String>
        )
    }

    interface View : BaseContract.BaseView {

        fun onCreateSuc()
    }
}
