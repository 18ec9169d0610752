/*
 * Loads the comment list for a target and deletes comments through RetrofitHelper, passing
 * targetId straight to the request methods instead of building a JSON body. Each BaseSubscriber
 * callback checks success: when true it forwards data to the view, otherwise it toasts errorDesc
 * if present. Unlike annotation deletion, deleting a comment does not reload the list; the view is
 * only told which id was deleted.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.picture.impl.CommentListContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicCommentBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class CommentListPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<CommentListContract.View>(), CommentListContract.Presenter<CommentListContract.View> {

    override fun getPicCommentList(targetId: String) {

        addSubscribe(
            mRetrofit.getBlogCommentList(targetId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseListResponse<PicCommentBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<PicCommentBean>) {
                        if (mData.success == true) {
                            // A null result on success is dropped silently, so the view is not
                            // called.
                            mData.result?.let { mView?.onGetPicCommentListSuc(it) }
                        } else {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }

                    // Adds nothing to BaseSubscriber's own error handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        )
    }

    override fun deleteComment(targetId: String) {
        addSubscribe(
            mRetrofit.deleteBlogComment(targetId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // Passes the same targetId that was sent to the delete call, so the
                            // view learns which comment was removed without a refetch.
                            mView?.onDeleteCommentSuc(targetId)
                        } else {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        )
    }
}
