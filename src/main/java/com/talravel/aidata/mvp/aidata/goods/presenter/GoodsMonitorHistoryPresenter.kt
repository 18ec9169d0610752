/*
 * Loads goods change history for the view: a list of change records and a single monitor record.
 * Each is fetched through RetrofitHelper, moved onto the schedulers from rxSchedulerHelper, and
 * delivered by a BaseSubscriber bound to mView with loading shown. Both handlers treat a reply as
 * usable only when success is true and result is present; otherwise errorDesc goes to showError.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsMonitorHistoryContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsMonitorBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import okhttp3.RequestBody

import javax.inject.Inject

class GoodsMonitorHistoryPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<GoodsMonitorHistoryContract.View>(), GoodsMonitorHistoryContract.Presenter<GoodsMonitorHistoryContract.View> {


    override fun getItemChangeInfoList(body: RequestBody) {
        mRetrofit.getItemChangeInfoList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<GoodItemInfoChangeBean>>(mView, true){
                override fun onSuccess(response: BaseListResponse<GoodItemInfoChangeBean>) {
                    // success must equal true, so a null flag fails the same as false. A missing
                    // result also goes to showError even when success is true.
                    if (response.success == true && response.result != null) {
                        mView?.onGetGoodsChangeInfoListSuccess(response.result)
                    } else {
                        mView?.showError(response.errorDesc)
                    }
                }
            })
            .also { addSubscribeWithCancel(it) }
    }

    override fun getItemChangeInfo(body: RequestBody) {
        mRetrofit.getItemChangeInfo(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<GoodsMonitorBean>>(mView, true){
                override fun onSuccess(response: BaseResponse<GoodsMonitorBean>) {
                    // Passing this check is the only way onGetGoodsChangeInfoSuccess is reached,
                    // which is why the result can be asserted non-null on the next line.
                    if (response.success == true && response.result != null) {
                        mView?.onGetGoodsChangeInfoSuccess(response.result!!)
                    } else {
                        mView?.showError(response.errorDesc)
                    }
                }
            })
            .also { addSubscribe(it) }
    }

}
