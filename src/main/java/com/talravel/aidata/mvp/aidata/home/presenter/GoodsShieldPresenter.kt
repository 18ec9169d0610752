/*
 * Shields or unmasks a single good by its ID and reports the outcome to the view. Both methods
 * wrap the ID in a one-element list and post it as a JSON array. A response whose success flag is
 * not true is sent through onError. The view therefore gets the same failure callback for rejected
 * responses as for transport errors.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.GoodsShieldContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

class GoodsShieldPresenter:RxPresenter<GoodsShieldContract .View>(),
    GoodsShieldContract.Presenter<GoodsShieldContract .View> {
    /**
     * Read from the App instance when the presenter is constructed, so the application component
     * must already exist at that point.
     */
    var mRetrofit: RetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()

    override fun requestShieldGoods(id: String) {
        // An ID of "42" is sent as the body ["42"].
        val ids=listOf(id)
        addSubscribe(mRetrofit.requestShieldGoods(NetworkUtils.buildJsonMediaType(
            GsonUtil.mGson.toJson(ids)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Any>>(mView,true){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true){
                        mView?.onShieldSuccess()
                    }else{
                        // This calls the override below, so the base error handling runs first and
                        // then onShieldFailed.
                        onError()
                    }
                }

                override fun onError() {
                    super.onError()
                    // Runs after the base handling, for both failed requests and rejected
                    // responses.
                    mView?.onShieldFailed()
                }
            }))
    }

    override fun requestUnmaskGoods(id: String) {
        // Same one-element array shape as the shield request, for example ["42"].
        val ids=listOf(id)
        addSubscribe(mRetrofit.requestUnmaskGoods(NetworkUtils.buildJsonMediaType(
            GsonUtil.mGson.toJson(ids)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Any>>(mView,true){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true){
                        mView?.onUnmaskSuccess()
                    }else{
                        // A rejected response reaches onUnmaskFailed through the override below.
                        onError()
                    }
                }

                override fun onError() {
                    super.onError()
                    mView?.onUnmaskFailed()
                }
            }))
    }


}
