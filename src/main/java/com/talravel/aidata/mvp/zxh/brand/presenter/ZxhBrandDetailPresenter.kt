/*
 * Loads a brand's detail for the view. getBrandDetail posts the brand id and the current
 * metricDate as a JSON body, runs the call through the shared scheduler transformer and passes a
 * non-null result to the view. The subscription is registered through addSubscribe.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.brand.impl.ZxhBrandDetailContract
import com.talravel.aidata.mvp.zxh.brand.model.BrandDetailInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ZxhBrandDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<ZxhBrandDetailContract.View>(),
    ZxhBrandDetailContract.Presenter<ZxhBrandDetailContract.View> {

    /**
     * This time window is sent with every detail request. Change it before calling getBrandDetail
     * for the new window to take effect.
     */
    var metricDate = "recent_7"

    override fun getBrandDetail(id: String) {
        val map = mutableMapOf<String, Any>()
        map["brandId"] = id
        map["metricDate"] = metricDate
        val dispose = mRetrofit.getZxhBrandDetail(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BrandDetailInfoBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<BrandDetailInfoBean>) {
                    // A response with a null result is dropped silently, and the view keeps
                    // whatever it showed before.
                    mData.result?.let {
                        mView?.showBrandDetailInfo(it)
                    }
                }
            })
        addSubscribe(dispose)
    }

}
