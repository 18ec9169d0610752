/*
 * Sends a consultation report as a JSON body built from the caller's string map. A
 * ConsultationType chooses which of two endpoints receives it. The request goes through the shared
 * scheduler transform and is registered with addSubscribe. The reply is accepted but not used.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.FabricConsultationContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.removeEmptyValue

class FabricConsultationPresenter :
    RxPresenter<FabricConsultationContract.View>(),
    FabricConsultationContract.Presenter<FabricConsultationContract.View> {

    /**
     * Taken from the application component when the presenter is constructed, not injected, so
     * App.instance must already be initialised by then.
     */
    val mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    override fun reportConsultation(
        type: ConsultationType,
        reportParams: Map<String, String>
    ) {
        // Copied first so that removeEmptyValue prunes a mutable copy and not the caller's map.
        val params: MutableMap<String, String> = reportParams.toMutableMap()
        params.removeEmptyValue()
        // FABRIC posts to reportFabricConsultation and SHOP posts to reportFabricShopConsultation,
        // both with the same serialized body.
        val submitDetailStyle =
            (if (type == ConsultationType.FABRIC) mRetrofit.reportFabricConsultation(
                NetworkUtils.buildJsonMediaType(
                    GsonUtil.mGson.toJson(params)
                )
            ) else mRetrofit.reportFabricShopConsultation(
                NetworkUtils.buildJsonMediaType(
                    GsonUtil.mGson.toJson(params)
                )
            ))
                .compose(rxSchedulerHelper())

        addSubscribe(submitDetailStyle.subscribeWith(object :
            BaseSubscriber<Any>(mView, false) {
            override fun onSuccess(mData: Any) {

            }
        }))
    }

    enum class ConsultationType {
        FABRIC,
        SHOP
    }
}
