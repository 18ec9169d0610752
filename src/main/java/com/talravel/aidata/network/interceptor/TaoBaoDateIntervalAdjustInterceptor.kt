/*
 * Shifts date ranges that end yesterday in JSON request bodies, but only for requests whose
 * key_adjust_date header is "1". It parses the body into a map and checks three fixed start/end
 * key pairs. For each matching pair, TaoBaoDateAdjuster replaces both ends. The map is then sent
 * back as a JSON POST body.
 */
package com.talravel.aidata.network.interceptor

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.network.support.readString
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TaoBaoDateAdjuster
import com.talravel.aidata.utils.trial_limit.interceptor.support.PageUtils
import okhttp3.Interceptor
import okhttp3.Response

class TaoBaoDateIntervalAdjustInterceptor : Interceptor {
    /**
     * Each pair is handled on its own, so one body may have several ranges changed, for example
     * both startDate/endDate and saleStartDate/saleEndDate.
     */
    private val pendingProcessDateInterval = mutableListOf<DateKey>().apply {
        this.add(DateKey("startDate", "endDate"))
        this.add(DateKey("startTime", "endTime"))
        this.add(DateKey("saleStartDate", "saleEndDate"))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.headers()["key_adjust_date"] != "1") {
            return chain.proceed(request)
        }
        val body = request.body()
        body?.run {
            try {
                val requestStr = this.readString() ?: ""
                val map = PageUtils.mMapGson.fromJson<MutableMap<String, Any?>>(
                    requestStr,
                    object : TypeToken<MutableMap<String, Any?>>() {}.type
                )
                pendingProcessDateInterval.forEach {
                    // A pair is changed only when both values are non-blank and the end equals
                    // DateUtils.getYesterdayDate(); any other range passes through unchanged.
                    if (map.getStringValue(it.startKey).isNotBlank()
                        && map.getStringValue(it.endKey).isNotBlank()
                    ) {
                        if (map.getStringValue(it.endKey) ==
                            DateUtils.getYesterdayDate()
                        ) {
                            TaoBaoDateAdjuster.getDate(
                                map.getStringValue(
                                    it.startKey
                                ),
                                map.getStringValue(it.endKey)
                            ).apply {
                                map[it.startKey] = this.first
                                map[it.endKey] = this.second
                            }
                        }
                    }
                }
                // The body is always rebuilt with post(), whatever the original method was.
                request = request.newBuilder().post(
                    NetworkUtils.buildJsonMediaType(
                        GsonUtil.mGson.toJson(
                            map
                        )
                    )
                ).build()
            } catch (e: Exception) {
                // request is reassigned only after the whole map is processed, so a failure in
                // reading, parsing or adjusting sends the original request; a null body skips all
                // of this.
                e.printStackTrace()
            }
        }
        return chain.proceed(request)
    }

    data class DateKey(val startKey: String, val endKey: String)
}
