package com.talravel.aidata.utils.firewall

import com.talravel.aidata.utils.firewall.sign.factory.SignFactory
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app-protection signature to every request: the signature in [HEADER_SIGN], and for
 * requests signed over a hash, the hash in [HEADER_HASH]. Requests go out unsigned while the
 * protection is off.
 */
class AppFireWallInterceptor : Interceptor {

    companion object {
        const val HEADER_SIGN = "wToken"
        const val HEADER_HASH = "wHash"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!AppFireWallManager.isEnableWaf()) {
            return chain.proceed(request)
        }
        val signModel = SignFactory.getSigner(request).sign(request)
        val builder = request.newBuilder()
        if (signModel.sign.isNotEmpty()) {
            builder.header(HEADER_SIGN, signModel.sign)
        }
        if (signModel.hash.isNotEmpty()) {
            builder.header(HEADER_HASH, signModel.hash)
        }
        return chain.proceed(builder.build())
    }
}
