/*
 * Adds a host by URL, then confirms its binding, as two separate requests. addRecordHost stores
 * the URL in mUrl before sending, and confirmBindingHost posts that stored value. Confirm must
 * therefore follow addRecordHost; called earlier, it sends an empty url. Both requests send a JSON
 * body built from a one-key map.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.mine.impl.BindingHostContract
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class BindingHostPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<BindingHostContract.View>(),
    BindingHostContract.Presenter<BindingHostContract.View> {

    /**
     * Set by the caller. At 10 or more, a failed confirm shows a fixed limit message instead of
     * the server's errorDesc.
     */
    var mNum = 0
    private var mUrl = ""

    override fun addRecordHost(url: String) {
        val param = mutableMapOf<String, Any>().apply {
            put("url", url)
        }
        // Kept even if the add request then fails, so a later confirm still uses this URL.
        mUrl = url
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param))
        val flowable = mRetrofit.addRecordHost(body).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(
            object : BaseSubscriber<BaseResponse<RecordHostBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<RecordHostBean>) {
                    if (mData.success == true) {
                        mView?.addRecordHostResult(true, mData.result)
                        return
                    }
                    // A missing errorDesc gives an empty toast; the view then gets false with a
                    // null result.
                    ToastUtils.showToast(mData.errorDesc ?: "")
                    mView?.addRecordHostResult(false, null)
                }
            }
        ))
    }

    override fun confirmBindingHost() {
        val param = mutableMapOf<String, Any>().apply {
            put("url", mUrl)
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param))
        val flowable = mRetrofit.bindingHost(body).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(
            object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // Only success reaches the view here; a failure just shows a toast, and
                        // the view is not called.
                        mView?.confirmRecordHostResult()
                        return
                    }
                    if (mNum >= 10) {
                        ToastUtils.showToast("当前团队绑定的抖音号已达到上限 可前往 知衣网页端-个人设置 解绑")
                    } else {
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }
            }
        ))
    }
}
