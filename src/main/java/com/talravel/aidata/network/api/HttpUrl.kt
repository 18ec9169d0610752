package com.talravel.aidata.network.api

import com.talravel.aidata.BuildConfig
import com.talravel.aidata.common.utils.SpUtils

object HttpUrl {

    private const val APP_BASE_URL = "https://data.analytics.example/"

    private const val APP_BASE_GRAY_URL = "http://bi-gray.analytics.example/"

    private const val APP_BASE_BLUE_URL = "http://blue.analytics.example/"

    private const val WEB_BASE_URL = "https://www.analytics.example/"

    private const val WEB_BASE_GRAY_URL = "http://ui-home-gray.analytics.example/"

    private const val OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"

    /**
     * Java system property naming a stand-in server's root (e.g. http://127.0.0.1:18080/). When set,
     * it takes the place of every host below: API, web, BaseUrlName targets and the OSS endpoint.
     * Unset in production, where the hosts above stand.
     */
    const val SERVER_PROPERTY = "aidata.server"

    private const val TOKEN_PARAM = "Authorization"

    private const val TOKEN_GRAY_PARAM = "Authorization"

    const val GRAY = 1
    const val PROD = 2
    const val BLUE = 3

    const val BACKEND_PRE_PATH = "backend-api"
    const val ZXH_BACKEND_PRE_PATH = "xhs-api"

    /**
     * The stand-in server root named by [SERVER_PROPERTY], ending in "/", or null when unset.
     */
    fun getServerUrl(): String? {
        val server = System.getProperty(SERVER_PROPERTY)
        if (server.isNullOrBlank()) {
            return null
        }
        return if (server.endsWith("/")) server else "$server/"
    }

    /**
     * A URL on a host the code names itself (a BaseUrlName header, the collect report): the same
     * path on the stand-in server when one is set, else the URL unchanged.
     */
    fun toServerUrl(url: String): String {
        val server = getServerUrl() ?: return url
        val parsed = okhttp3.HttpUrl.parse(url) ?: return url
        return server + parsed.encodedPath().removePrefix("/") +
                (parsed.encodedQuery()?.let { "?$it" } ?: "")
    }

    /**
     * The OSS endpoint, or the server setting when one is set, its loopback address by name: for an IP endpoint
     * the SDK puts objects at a path beginning "//", which the JDK's HTTP server behind the setting refuses.
     */
    fun getOssEndpoint(): String = getServerUrl()?.replace("://127.0.0.1:", "://localhost:") ?: OSS_ENDPOINT

    /**
     * The Host header an OSS client needs when its endpoint is the server setting at a numeric address, which is
     * no OSS host: the SDK then takes the request's Host header from ipWithHeader (by name, as
     * [getOssEndpoint] gives the loopback address, it is not read). Null when no setting is set.
     */
    fun getOssIpWithHeader(): String? =
        getServerUrl()?.let { okhttp3.HttpUrl.parse(it) }?.let { "${it.host()}:${it.port()}" }

    val baseUrl get() = getServerUrl() ?: when (httpType) {
        PROD -> APP_BASE_URL
        BLUE -> APP_BASE_BLUE_URL
        else -> APP_BASE_GRAY_URL
    }

    /**
     * BLUE has no web host of its own and shares the gray one.
     */
    fun getWebBaseUrl() = getServerUrl() ?: when (httpType) {
        PROD -> WEB_BASE_URL
        else -> WEB_BASE_GRAY_URL
    }

    /**
     * Both header names are equal, so this returns the same name in every environment.
     */
    fun getTokenParam() = when (httpType) {
        PROD -> TOKEN_PARAM
        else -> TOKEN_GRAY_PARAM
    }


    val httpType: Int
        get() = resolveHttpType(BuildConfig.DEBUG, {
            val httpType by SpUtils("http_type", GRAY)
            httpType
        })

    /**
     * Release builds always resolve to PROD and ignore the saved choice. Debug builds use the
     * saved "http_type" value, and any value other than GRAY, PROD or BLUE (e.g. 0 or 4) falls
     * back to GRAY.
     */
    internal fun resolveHttpType(isDebugBuild: Boolean, savedType: () -> Int): Int {
        if (!isDebugBuild) return PROD

        return savedType().takeIf {
            it == GRAY || it == PROD || it == BLUE
        } ?: GRAY
    }

}
