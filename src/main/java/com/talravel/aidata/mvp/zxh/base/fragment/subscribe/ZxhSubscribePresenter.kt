/*
 * A presenter sends a JSON body with monitorId and monitorType to the add or cancel monitor
 * endpoint of RetrofitHelper, on the schedulers from rxSchedulerHelper. The stream is registered
 * through addSubscribe. The response's success flag decides whether the view gets onSubscribeSuc
 * or onSubscribeFail, each with the resulting subscription state.
 */
package com.talravel.aidata.mvp.zxh.base.fragment.subscribe

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ZxhSubscribePresenter
@Inject
constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ZxhSubscribeContract.View>(),
    ZxhSubscribeContract.Presenter<ZxhSubscribeContract.View> {


    override fun subscribe(type: String, id: String) {
        // Example: type "note" and id "42" serialize to a JSON object with monitorId "42" and
        // monitorType "note".
        val hashMap = HashMap<String, String>()
        hashMap["monitorId"] = id
        hashMap["monitorType"] = type
        val json = GsonUtil.mGson.toJson(hashMap)

        addSubscribe(mRetrofit.addZxhMonitor(NetworkUtils.buildJsonMediaType(json))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // Any success value other than true goes to the failure branch.
                    if (mData.success == true) {
                        ToastUtils.showToast("监控成功")
                        // true: the item is now subscribed.
                        mView?.onSubscribeSuc(type, id, true)
                    } else {
                        // false: the subscribe did not take effect, so the item stays
                        // unsubscribed.
                        mView?.onSubscribeFail(type, id, false, mData.errorDesc)
                    }
                }
            }))
    }

    override fun cancelSubscribe(type: String, id: String) {
        // Same body shape as subscribe; only the endpoint differs.
        val hashMap = HashMap<String, String>()
        hashMap["monitorId"] = id
        hashMap["monitorType"] = type
        val json = GsonUtil.mGson.toJson(hashMap)

        addSubscribe(mRetrofit.cancelZxhMonitor(NetworkUtils.buildJsonMediaType(json))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showToast("取消监控成功")
                        // false: the cancel succeeded, so the item is no longer subscribed.
                        mView?.onSubscribeSuc(type, id, false)
                    } else {
                        // true: the cancel failed, so the item is still subscribed.
                        mView?.onSubscribeFail(type, id, true, mData.errorDesc)
                    }
                }
            }))
    }
}
