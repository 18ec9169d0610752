package com.talravel.aidata.utils.trial_limit.interceptor

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.network.support.readString
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.trial_limit.TrialLimitManager
import com.talravel.aidata.utils.trial_limit.interceptor.support.PageUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The limits of a trial account, enforced on the phone for the list requests that ask for it
 * (headers `trial_limit: 1` and `trial_limit_max_num: N`, set by the presenters of trial users):
 * - when the trial has ended, the request is not sent and answers error code Local_E1 (trial
 *   over), after the end date was confirmed with the server;
 * - a trial user sees at most N rows of a list: a page that starts at or after row N answers an
 *   empty page, and the page that crosses row N is cut at it.
 *
 * The rows before a page come from `trial_current_num` when the request carries it, otherwise
 * from its paging parameters (start, or pageNo and pageSize) in the query or the JSON body. The
 * trial headers are only read here and not sent on.
 */
class TrialLimitInterceptor : Interceptor {

    companion object {
        private const val TRIAL_ON = "1"

        /** Trial accounts have team type 4; signStatus 3 means the service has ended. */
        private const val TEAM_TYPE_TRIAL = "4"
        private const val SIGN_STATUS_EXPIRED = "3"

        private val PAGE_START_KEYS = listOf("start", "startIndex", "offset")
        private val PAGE_NO_KEYS = listOf("pageNo", "page", "current", "pageNum")
        private val PAGE_SIZE_KEYS = listOf("pageSize", "size", "limit")
        private val LIST_KEYS = listOf("resultList", "list", "records", "dataList")
        private val COUNT_KEYS = listOf("resultCount", "total", "totalCount")

        private val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        if (original.header(ApiConstants.TRIAL_LIMIT) != TRIAL_ON) {
            return chain.proceed(original)
        }
        val maxNum = original.header(ApiConstants.TRIAL_LIMIT_MAX_NUM)?.toIntOrNull()
            ?: TrialLimitManager.MAX_COUNT
        val currentNum = original.header(ApiConstants.TRIAL_CURRENT_NUM)?.toIntOrNull()
        val request = original.newBuilder()
            .removeHeader(ApiConstants.TRIAL_LIMIT)
            .removeHeader(ApiConstants.TRIAL_LIMIT_MAX_NUM)
            .removeHeader(ApiConstants.TRIAL_CURRENT_NUM)
            .build()

        if (!TrialLimitManager.INSTANCE.isTrialUser()) {
            return chain.proceed(request)
        }
        if (isTrialOver()) {
            return localResponse(
                request,
                mapOf(
                    "success" to false,
                    "errorCode" to ApiConstants.LOCAL_ERROR_CODE_TRIAL_FINISH,
                    "errorDesc" to "试用已结束"
                )
            )
        }

        val paging = readPaging(request)
        val rowsBefore = currentNum ?: paging?.rowsBefore
        if (rowsBefore != null && rowsBefore >= maxNum) {
            return localResponse(request, emptyPage(paging?.pageSize ?: 0, maxNum))
        }

        val response = chain.proceed(request)
        if (rowsBefore == null) {
            return response
        }
        return capResponse(response, maxNum - rowsBefore, maxNum)
    }

    // ------------------------------------------------------------------ trial end

    /**
     * Whether the trial's stored end (seet) has passed. The server has the last word: the team is
     * read again, and a trial that was extended or turned into a paid team is stored and goes on.
     */
    private fun isTrialOver(): Boolean {
        var serviceEndTime by SpUserInfoUtils("seet", 0L)
        if (serviceEndTime <= 0L || System.currentTimeMillis() < serviceEndTime) {
            return false
        }
        return try {
            val body = App.instance.mApiComponent.getRetrofitHelper().getUserTeamInfoSync().execute().body()
            val team = body?.result
            if (body?.success != true || team == null) {
                // The end date has passed and the server confirmed nothing else.
                return true
            }
            var cooperationType by SpUserInfoUtils("cooperationType", "")
            cooperationType = team.teamType ?: ""
            val newEnd = DateUtils.getTimestamp(team.serviceEndTime)
            if (newEnd > 0L) {
                serviceEndTime = newEnd
            }
            when {
                team.teamType != TEAM_TYPE_TRIAL -> false
                team.signStatus == SIGN_STATUS_EXPIRED -> true
                else -> newEnd in 1..System.currentTimeMillis()
            }
        } catch (e: Exception) {
            // Without an answer the stored end date stands.
            true
        }
    }

    // ------------------------------------------------------------------ paging

    private class Paging(val rowsBefore: Int, val pageSize: Int)

    private fun readPaging(request: Request): Paging? {
        val values = HashMap<String, Any?>()
        val url = request.url()
        url.queryParameterNames().forEach { values[it] = url.queryParameter(it) }
        val body = request.body()
        if (body != null && body.contentType()?.subtype()?.contains("json") != false) {
            try {
                val text = body.readString()
                if (text.trim().startsWith("{")) {
                    val map: Map<String, Any?>? = PageUtils.mMapGson.fromJson(
                        text, object : TypeToken<Map<String, Any?>>() {}.type
                    )
                    map?.forEach { (key, value) -> if (!values.containsKey(key)) values[key] = value }
                }
            } catch (e: Exception) {
                // A body that is not a JSON object carries no paging.
            }
        }
        fun intOf(keys: List<String>): Int? =
            keys.firstNotNullOfOrNull { key -> values[key]?.toString()?.toDoubleOrNull()?.toInt() }

        val pageSize = intOf(PAGE_SIZE_KEYS)
        val start = intOf(PAGE_START_KEYS)
        if (start != null) {
            return Paging(start, pageSize ?: 0)
        }
        val pageNo = intOf(PAGE_NO_KEYS)
        if (pageNo != null && pageSize != null) {
            return Paging((pageNo.coerceAtLeast(1) - 1) * pageSize, pageSize)
        }
        return null
    }

    /** A successful page without rows, which tells the list that it has ended. */
    private fun emptyPage(pageSize: Int, maxNum: Int): Map<String, Any?> = mapOf(
        "success" to true,
        "result" to mapOf(
            "resultList" to emptyList<Any>(),
            "resultCount" to maxNum,
            "pageSize" to pageSize
        )
    )

    /**
     * Cuts the rows of a successful list answer to [allowed] and its total to [maxNum]. An answer
     * that is not JSON, or not a list, passes unchanged.
     */
    private fun capResponse(response: Response, allowed: Int, maxNum: Int): Response {
        val body = response.body() ?: return response
        if (!response.isSuccessful) return response
        val text = try {
            body.string()
        } catch (e: Exception) {
            return response
        }
        val rebuilt = { content: String ->
            response.newBuilder().body(ResponseBody.create(body.contentType() ?: JSON, content)).build()
        }
        val map: MutableMap<String, Any?> = try {
            PageUtils.mMapGson.fromJson(text, object : TypeToken<MutableMap<String, Any?>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: return rebuilt(text)

        val result = map["result"]
        var changed = false
        when (result) {
            is List<*> -> if (result.size > allowed) {
                map["result"] = result.take(allowed.coerceAtLeast(0))
                changed = true
            }
            is MutableMap<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                val page = result as MutableMap<String, Any?>
                LIST_KEYS.firstOrNull { page[it] is List<*> }?.let { key ->
                    val rows = page[key] as List<*>
                    if (rows.size > allowed) {
                        page[key] = rows.take(allowed.coerceAtLeast(0))
                        changed = true
                    }
                }
                COUNT_KEYS.forEach { key ->
                    val count = page[key]?.toString()?.toDoubleOrNull() ?: return@forEach
                    if (count > maxNum) {
                        page[key] = maxNum.toLong()
                        changed = true
                    }
                }
            }
        }
        return rebuilt(if (changed) PageUtils.mMapGson.toJson(map) else text)
    }

    private fun localResponse(request: Request, content: Map<String, Any?>): Response =
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(ResponseBody.create(JSON, PageUtils.mMapGson.toJson(content)))
            .build()
}
