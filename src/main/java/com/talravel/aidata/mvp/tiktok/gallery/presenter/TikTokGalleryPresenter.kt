/*
 * Sends a filter map to the gallery endpoint as a JSON request body and passes the resulting
 * subscription to the presenter's addSubscribe. The map goes through Gson, is wrapped as a JSON
 * media body, and runs through the shared scheduler transformer. A BaseSubscriber built with the
 * view and a true flag handles the reply.
 */
package com.talravel.aidata.mvp.tiktok.gallery.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.gallery.impl.TiktokGalleryContract
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TikTokGalleryPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TiktokGalleryContract.View>(), TiktokGalleryContract.Presenter<TiktokGalleryContract.View> {

    override fun getTikTokGalleryInfo(map: Map<String, Any>) {
        // The map's keys and values are sent as given; nothing is dropped or added before
        // serializing.
        val json = GsonUtil.mGson.toJson(map);
        val jsonType = NetworkUtils.buildJsonMediaType(json)
        val addSubscribe = mRetrofit.getTikTokGalleryInfo(jsonType)
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<TikTokGalleryBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TikTokGalleryBean>) {

                    }
                })
        addSubscribe(addSubscribe)
    }
}
