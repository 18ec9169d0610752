/*
 * Sends shield and cancel-shield requests for an id of a given type and reports the outcome to the
 * attached view. Each method puts blackId and blackType into a map and serialises it to a JSON
 * body with GsonUtil. It then posts the body through RetrofitHelper on the schedulers from
 * rxSchedulerHelper and registers the subscription with addSubscribe. Both routes end in the same
 * view callbacks, told apart by a boolean that is true for shield and false for cancel.
 */
package com.talravel.aidata.mvp.zxh.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.host.impl.ZxhBaseShieldContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ZxhBaseShieldPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ZxhBaseShieldContract.View>(),
    ZxhBaseShieldContract.Presenter<ZxhBaseShieldContract.View> {


    override fun shield(type: String, id: String) {
        val map = HashMap<String, Any>()
        map["blackId"] = id
        // Only this route upper-cases the type, so "brand" is sent as "BRAND", while the view
        // callbacks still receive the type exactly as passed in.
        map["blackType"] = type.uppercase()

        mRetrofit
            .addZxhShield(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // A null success flag counts as failure, and the server's errorDesc is handed
                    // to the view.
                    if (mData.success == true) {
                        ToastUtils.showToast("屏蔽成功")
                        mView?.onShieldSuc(type, id, true)
                    } else {
                        mView?.onShieldFail(type, id, true, mData.errorDesc)
                    }
                }
            }).let { addSubscribe(it) }
    }

    override fun cancelShield(type: String, id: String) {
        val map = HashMap<String, Any>()
        map["blackId"] = id
        map["blackType"] = type

        mRetrofit
            .cancelZxhShield(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showToast("取消屏蔽成功")
                        mView?.onShieldSuc(type, id, false)
                    } else {
                        mView?.onShieldFail(type, id, false, mData.errorDesc)
                    }
                }
            }).let { addSubscribe(it) }
    }
}
