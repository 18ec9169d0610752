/*
 * Posts a new comment: the caller's string map is serialized to JSON with GsonUtil, wrapped by
 * NetworkUtils.buildJsonMediaType and sent with addBlogComment, with the subscription registered
 * through addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.picture.impl.CreateNewCommentContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class CreateNewCommentPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<CreateNewCommentContract.View>(),
    CreateNewCommentContract.Presenter<CreateNewCommentContract.View> {

    /**
     * Keys and values of map are sent as they are; this method neither adds nor checks any of
     * them.
     */
    override fun createNewComment(map: HashMap<String,String>) {
        val strEntity = GsonUtil.mGson.toJson(map)
        addSubscribe(
            mRetrofit.addBlogComment(NetworkUtils.buildJsonMediaType(strEntity))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // onCreateSuc fires only when success is true and result is non-null.
                            // A successful response whose result is null produces no view callback
                            // and no toast.
                            mData.result?.let { mView?.onCreateSuc() }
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
