/*
 * Fetches radar data for one shop on a given date. setShopId stores the shop, and each getInfo
 * call sends that id with the date, then hands the result or a failure notice to the view.
 */
package com.talravel.aidata.mvp.aidata.radar.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.radar.impl.RadarShopContract
import com.talravel.aidata.mvp.aidata.radar.model.RadarShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class RadarShopPresent @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<RadarShopContract.View>(), RadarShopContract.Presenter<RadarShopContract.View> {

    // This stays empty until setShopId runs, and getInfo sends whatever value is current.
    var mShopId: String = ""

    override fun setShopId(id: String) {
        mShopId = id
    }

    override fun getInfo(currentDate: String) {
        addSubscribe(mRetrofit.getRadarShopData(currentDate, mShopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<RadarShopBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<RadarShopBean>) {
                        // A null success flag counts as failure. The server's error text is not
                        // passed on, and because onError is not overridden here, request errors go
                        // only to BaseSubscriber.
                        if (mData.success == true) {
                            mView?.onGetInfoSuc(mData.result)
                        } else {
                            mView?.onGetInfoError()
                        }
                    }
                }))
    }

}
