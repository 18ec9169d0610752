package com.talravel.aidata.utils

import com.talravel.aidata.network.api.HttpUrl
import okhttp3.Call
import okhttp3.Request

/**
 * A Call.Factory that lets a request choose its own host. A request carrying the header
 * [BASE_URL_NAME] (a base URL) or [BASE_URL_TYPE] "web" (the web host) goes to the URL that
 * [getNewUrl] builds from it; the header itself is not sent. Every call is then made by [delegate].
 */
abstract class CallFactoryProxy(private val delegate: Call.Factory) : Call.Factory {

    companion object {
        const val BASE_URL_NAME = "BaseUrlName"
        const val BASE_URL_TYPE = "BaseUrlType"
        const val BASE_URL_TYPE_WEB = "web"
    }

    override fun newCall(request: Request): Call {
        val baseUrlName = request.header(BASE_URL_NAME)
        val baseUrlType = request.header(BASE_URL_TYPE)
        val targetBaseUrl = when {
            !baseUrlName.isNullOrBlank() -> baseUrlName
            baseUrlType == BASE_URL_TYPE_WEB -> HttpUrl.getWebBaseUrl()
            else -> null
        }
        if (targetBaseUrl == null) {
            return delegate.newCall(request)
        }
        val builder = request.newBuilder()
            .removeHeader(BASE_URL_NAME)
            .removeHeader(BASE_URL_TYPE)
        // A null URL keeps the request where it was.
        getNewUrl(targetBaseUrl, request)?.let { builder.url(it) }
        return delegate.newCall(builder.build())
    }

    /** The URL [request] goes to when it asks for the base URL [baseUrlName]. */
    abstract fun getNewUrl(baseUrlName: String, request: Request): okhttp3.HttpUrl?
}
