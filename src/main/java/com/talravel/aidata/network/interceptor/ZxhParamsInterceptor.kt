/*
 * Adds industry = "2" to each GET or POST whose URL contains "/xhs-api": as a query parameter for
 * GET and as a JSON body field for POST. Requests with other methods, and requests to other URLs,
 * pass through unchanged.
 */
package com.talravel.aidata.network.interceptor

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.network.api.HttpUrl
import com.talravel.aidata.network.support.readString
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.trial_limit.interceptor.support.PageUtils
import okhttp3.Interceptor
import okhttp3.Response

class ZxhParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The match is on the whole URL text, so it also reaches a prefix left in the path by
        // OkHttpHelper's header interceptor.
        if (!request.url().toString().contains("/${HttpUrl.ZXH_BACKEND_PRE_PATH}")) {
            return chain.proceed(request)
        }
        when (request.method().uppercase()) {
            "GET" -> {
                // addQueryParameter appends, so an industry value already in the query stays next
                // to the added one.
                val url = request.url().newBuilder()
                    .addQueryParameter("industry", "2")
                    .build()
                request = request.newBuilder().url(url).build()
            }
            "POST" -> {
                request.body()?.run {
                    val requestStr = this.readString() ?: ""
                    // A JsonParseException or a null result ends the interceptor early. Because
                    // run is inline, the return leaves intercept itself, and the original request
                    // is sent.
                    val map = try {
                        PageUtils.mMapGson.fromJson<MutableMap<String, Any?>?>(
                            requestStr,
                            object : TypeToken<MutableMap<String, Any?>>() {}.type
                        )
                    } catch (e: JsonParseException) {
                        null
                    } ?: return chain.proceed(request)
                    // Overwrites any "industry" already in the body. A body that is not a JSON
                    // object (empty, a form, a list) has no place for it and is sent unchanged.
                    map["industry"] = "2"
                    request = request.newBuilder().post(
                        NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
                    ).build()
                }
            }
        }
        return chain.proceed(request)
    }
}
