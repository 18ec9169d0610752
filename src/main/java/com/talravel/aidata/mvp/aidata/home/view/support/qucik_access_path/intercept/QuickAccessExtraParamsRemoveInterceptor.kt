/*
 * Strips the keys listed in `Params.allParamsList` from the JSON body of outgoing POST requests.
 * The access-path save request is passed through untouched so those keys reach it. Other methods
 * are passed on unchanged. Any failure while reading, parsing or rebuilding the body sends the
 * original request instead.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.intercept

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.Params
import com.talravel.aidata.network.support.readString
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.trial_limit.interceptor.support.PageUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Removes the quick-access extra params from the JSON body of every POST request
 * except the access path save request, which keeps them.
 */
class QuickAccessExtraParamsRemoveInterceptor :Interceptor{

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Matched as a substring of the full URL, so any URL containing it, whatever its host or
        // query, passes unchanged.
        if (request.url().toString().contains("v2-0/access-path/save")) {
            return chain.proceed(request)
        }

        // Lowercased so the method check ignores case.
        val method: String = request.method().lowercase()
        if (method != "post") return chain.proceed(request)


        var newRequest = request
        try {
            val requestBody = request.body()
            if (requestBody != null) {
                // The body is read as text and parsed as a JSON object; a body that is not an
                // object throws and falls to the catch.
                val readString = requestBody.readString().orEmpty()
                val result = removeExtraParamsFromMap(readString.let {
                    PageUtils.mMapGson.fromJson<MutableMap<String, Any?>>(it, object : TypeToken<MutableMap<String, Any?>>() {}.type)
                })

                // The rebuilt request is always a POST whose body comes from
                // `NetworkUtils.buildJsonMediaType`.
                newRequest = request.newBuilder().post(
                    NetworkUtils.buildJsonMediaType(
                        GsonUtil.mGson.toJson(result)
                    )
                ).build()
            }
        } catch (e: Exception) {
            // fall back to the original request
        }
        // Still the original request when the body was null or any step threw.
        return chain.proceed(newRequest)

    }

    /**
     * Removes the keys in place and returns the same map; keys that are absent are ignored, e.g.
     * {"a":1,k:2} with k listed becomes {"a":1}.
     */
    private fun removeExtraParamsFromMap(map: MutableMap<String, Any?>):Any {
        Params.allParamsList.forEach {
            map.remove(it)
        }
        return map
    }
}
