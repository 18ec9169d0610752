/*
 * Builds the request for the real-time live goods list. It removes title, copies the non-null
 * params, normalizes category fields through DouyinCategoryRequestEncoder, and posts the result as
 * JSON to a single endpoint.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

class MonitorTikTokRealTimeGoodsPresenterV2 @Inject constructor() :
    ZxhBaseListPresenter<MonitorTiktokGoodsBean, ZxhBaseListContract.View<MonitorTiktokGoodsBean>>() {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // Title is removed here and again in request, so it is left out of the body whatever
        // happens between the two calls.
        map.remove("title")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> {
        map.remove("title")
        // Normalization runs on this copy, so the base presenter's map keeps its values as they
        // are.
        val cleanMap = HashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) cleanMap[key] = value
        }
        DouyinCategoryRequestEncoder.normalizeExistingV2(cleanMap)

        val json = GsonUtil.mGson.toJson(cleanMap)
        val buildJsonMediaType = NetworkUtils.buildJsonMediaType(json)
        return mRetrofit.getMonitorHostRealTimeLiveGoods(buildJsonMediaType, configHeaders)
    }
}
