/*
 * Runs three independent one-shot requests: saving the preference bean, fetching the summary and
 * fetching the saved preference for the view. Each request is subscribed through BaseSubscriber,
 * and the resulting subscription is passed to addSubscribe. Only a response whose success is
 * exactly true leads to the success path; any other value gives a toast instead.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperMineContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.SummaryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ChooseHelperMinePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ChooseHelperMineContract.View>(),
    ChooseHelperMineContract.Presenter<ChooseHelperMineContract.View> {

    override fun sendPreferData(bean: MyPreferBean) {
        // The bean is serialized with Gson to a JSON string and wrapped as a JSON request body.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(bean))
        val subscribe = mRetrofit.setCustomerPrefer(body)
            .compose(rxSchedulerHelper<BaseResponse<Any>>())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Any>>(mView, true){
                // Both outcomes only show a toast; the view receives no callback.
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showToast(AppUtils.resource.getString(R.string.edit_prefer_suc))
                    } else {
                        ToastUtils.showToast(AppUtils.resource.getString(R.string.edit_prefer_error))
                    }
                }
            })
        addSubscribe(subscribe)
    }

    override fun getSummaryData() {
        val subscribe =
            mRetrofit.getMySummaryData().compose(rxSchedulerHelper<BaseResponse<SummaryBean>>())
                .subscribeWith(object : BaseSubscriber<BaseResponse<SummaryBean>>(mView,false){
                    override fun onSuccess(mData: BaseResponse<SummaryBean>) {
                        // The result may be null even when success is true; it is passed to the
                        // view unchanged.
                        val bean = mData?.result
                        if (mData.success == true) {
                            mView?.onGetSummaryDataSuc(bean)
                        } else {
                            // A null errorDesc gives an empty toast text.
                            ToastUtils.showToast(mData.errorDesc?:"")
                        }
                    }
                })
        addSubscribe(subscribe)
    }

    override fun getMyPrefer() {
        val subscribe =
            mRetrofit.getCustomerPrefer().compose(rxSchedulerHelper<BaseResponse<MyPreferBean>>())
                .subscribeWith(object : BaseSubscriber<BaseResponse<MyPreferBean>>(mView){
                    override fun onSuccess(mData: BaseResponse<MyPreferBean>) {
                        val bean = mData?.result
                        if (mData.success == true) {
                            mView?.onGetMyPreferSuc(bean)
                        } else {
                            // Shows a fixed failure message; the server's errorDesc is not shown
                            // here.
                            ToastUtils.showToast("获取个人偏好设置失败")
                        }
                    }
                })
        addSubscribe(subscribe)
    }
}
