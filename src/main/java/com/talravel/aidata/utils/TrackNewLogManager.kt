package com.talravel.aidata.utils

import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.network.api.HttpUrl
import io.reactivex.schedulers.Schedulers

/**
 * Sends operation events (see BuriedPointUtil) to the collect service, one JSON body per event.
 * Delivery is best effort: a failed send is dropped.
 */
object TrackNewLogManager {

    /** Where events are posted; the request skips the backend path prefix (AddBackEnd: not). */
    private const val UPLOAD_URL = "http://collect.example:8888/api/collect/event/1.0"

    fun uploadInfo(eventId: String, params: Map<String, Any?>) {
        val body = linkedMapOf<String, Any?>()
        body["eventId"] = eventId
        body["time"] = System.currentTimeMillis()
        val userId: Int by SpUserInfoUtils("userId", 0)
        body["userId"] = userId
        body.putAll(params)
        TrackLogManager.mRetrofitHelper
            .reportBuriedPoint(HttpUrl.toServerUrl(UPLOAD_URL), NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(body)))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }
}
