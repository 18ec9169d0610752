/*
 * Fetches the tag data for one shop for the report search view. Each call sends one request,
 * registers it with addSubscribe, and passes the result to onGetShopTag.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.report.impl.ReportSearchContract
import com.talravel.aidata.mvp.aidata.search.model.ShopTagBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ReportSearchPresenter @Inject constructor(private val mRetrofit:RetrofitHelper):RxPresenter<ReportSearchContract.View>() ,ReportSearchContract.Presenter<ReportSearchContract.View> {

    override fun getShopTag(shopId: String) {
        val observable = mRetrofit.getShopTag(shopId)
                .compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object :BaseSubscriber<BaseResponse<ShopTagBean>>(mView){
            override fun onSuccess(mData: BaseResponse<ShopTagBean>) {
                // A null success flag counts as failure, and the view then receives null;
                // errorDesc is never shown here.
                if(mData.success==true){
                    mView?.onGetShopTag(mData.result)
                }else{
                    mView?.onGetShopTag(null)
                }
            }

        }))
    }
}
