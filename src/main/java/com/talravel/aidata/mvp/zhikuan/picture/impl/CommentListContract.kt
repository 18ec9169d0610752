/*
 * Declares the presenter and view pair for a picture's comment list: the presenter loads or
 * deletes by targetId, and the view gets the list or the deleted targetId.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicCommentBean

interface CommentListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getPicCommentList(
            targetId: String
        )
        fun deleteComment(
            targetId: String
        )
    }

    interface View : BaseContract.BaseView {
        fun onGetPicCommentListSuc(result: MutableList<PicCommentBean>)
        fun onDeleteCommentSuc( targetId: String)
    }
}
