/*
 * Builds the monitored TikTok goods list request from the base list presenter's param map. It
 * removes title, copies the non-null entries, normalizes category fields through
 * DouyinCategoryRequestEncoder, posts the map as JSON, and picks the endpoint by tableType.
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

class MonitorTikTokGoodsPresenterV2 @Inject constructor() :
    ZxhBaseListPresenter<MonitorTiktokGoodsBean, ZxhBaseListContract.View<MonitorTiktokGoodsBean>>() {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // Title is removed here and again in request, so it stays out of the body even if it is
        // put back between the two calls.
        map.remove("title")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> {
        map.remove("title")
        // Normalization runs on this copy rather than on the caller's map.
        val cleanMap = HashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) cleanMap[key] = value
        }
        DouyinCategoryRequestEncoder.normalizeExistingV2(cleanMap)

        val json = GsonUtil.mGson.toJson(cleanMap)
        val buildJsonMediaType = NetworkUtils.buildJsonMediaType(json)
        // tableType is read from the original map. "live" and "video" pick the host live and video
        // goods lists, and any other value, including a missing key, falls back to the library
        // goods list.
        return when (map["tableType"]) {
            "live" -> mRetrofit.getMonitorHostLiveGoodsList(buildJsonMediaType, configHeaders)
            "video" -> mRetrofit.getMonitorHostVideoGoodsList(buildJsonMediaType, configHeaders)
            else -> mRetrofit.getTiktokLibraryGoodsList(buildJsonMediaType, configHeaders)
        }
    }
}
