/*
 * Sends the two record-host requests through the injected RetrofitHelper and reports their outcome
 * to the attached view. addRecordHost posts a JSON object that holds only the url, and its result
 * bean goes to the view's addRecordHostResult. confirmRecordHost posts a whole bean back and
 * signals the view only on success. Both requests run through rxSchedulerHelper and a
 * BaseSubscriber bound to mView, and are registered with addSubscribe; the view must be attached
 * first or the mView?. calls do nothing.
 */
package com.talravel.aidata.mvp.tiktok.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.record.impl.RecordHostContract
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils

import javax.inject.Inject

class RecordHostPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<RecordHostContract.View>(),RecordHostContract.Presenter<RecordHostContract.View> {
    override fun addRecordHost(url: String) {
        // The body is a one-key JSON object: url "abc" is serialized by Gson to {"url":"abc"}.
        val map = HashMap<String, String>()
        map["url"] = url
        val json = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(json)
        val observable = mRetrofit.addRecordHost(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<RecordHostBean>>(mView, true){
                override fun onSuccess(mData: BaseResponse<RecordHostBean>) {
                    // A null success flag fails the == true test and counts as failure. A failure
                    // toasts errorDesc, or an empty string if that is null, and passes false with
                    // no bean.
                    if (mData.success ==true){
                        mView?.addRecordHostResult(true,mData.result)
                    }else{
                        ToastUtils.showToast(mData.errorDesc?:"")
                        mView?.addRecordHostResult(false,null)
                    }
                }
            })
        addSubscribe(observable)
    }

    override fun confirmRecordHost(bean: RecordHostBean) {
        // The activity passes back the bean it received from addRecordHost, so every field that
        // bean carries is serialized into this request.
        val json = GsonUtil.mGson.toJson(bean)
        val body = NetworkUtils.buildJsonMediaType(json)
        val observable = mRetrofit.confirmRecordHost(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Any>>(mView, true){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success==true){
                        mView?.confirmRecordHostResult()
                    }else{
                        // On failure the view gets no callback, so the screen keeps its current
                        // panel and only the toast reports the error.
                        ToastUtils.showToast(mData.errorDesc?:"")
                    }
                }
            })
        addSubscribe(observable)
    }
}
