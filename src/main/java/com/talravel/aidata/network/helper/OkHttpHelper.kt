/*
 * Builds the app's single shared OkHttpClient once, in init, and hands it out through
 * okHttpClient. Init fixes the order of the application interceptors, and each one sees the
 * request the one before it produced: quick-access cleanup, trial limit, the header interceptor
 * defined here, date adjustment, xhs-api parameters, and last the firewall interceptor, which is
 * added only when WAF is enabled. The header interceptor adds the user agent, the client headers
 * and the stored token, and moves each path under the backend prefix.
 */
package com.talravel.aidata.network.helper

import android.webkit.WebSettings
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.intercept.QuickAccessExtraParamsRemoveInterceptor
import com.talravel.aidata.network.api.HttpUrl
import com.talravel.aidata.network.interceptor.TaoBaoDateIntervalAdjustInterceptor
import com.talravel.aidata.network.interceptor.ZxhParamsInterceptor
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.firewall.AppFireWallInterceptor
import com.talravel.aidata.utils.firewall.AppFireWallManager
import com.talravel.aidata.utils.trial_limit.interceptor.TrialLimitInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 该类完成网络服务的配置
 */
object OkHttpHelper {
    /**
     * All three timeouts are 60 * 1000 = 60000 ms.
     */
    private const val DEFAULT_READ_TIMEOUOT_MILLS = 60 * 1000

    private const val DEFAULT_CONNECT_TIMEOUT_MILLIS = 60 * 1000

    private const val DEFAULT_WIRTE_TIMEOUT_MILLS = 60 * 1000

    /**
     * Read inside the header interceptor on each request, not captured when the client is built;
     * the default is an empty string.
     */
    private var mToken: String by SpUserInfoUtils("token", "")

    private val cacheSize: Long = 10 * 1024 * 1024
    private val cacheFile = File(AppUtils.appContext?.externalCacheDir, "net")

    /**
     * Computed once on first use: the WebView default user agent plus a fixed build and platform
     * suffix.
     */
    private val mDefaultUa by lazy {
        var ua = ""
        if (AppFireWallManager.isEnableWaf()) {
            ua = ""
        }
        if (ua.isBlank()) {
            ua = WebSettings.getDefaultUserAgent(AppUtils.appContext) + " Build=157 type=android"
        }
        ua
    }

    @Volatile
    private var mOkHttpClient: OkHttpClient

    init {

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_WIRTE_TIMEOUT_MILLS.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_READ_TIMEOUOT_MILLS.toLong(), TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
        builder.addInterceptor(QuickAccessExtraParamsRemoveInterceptor())
        builder.addInterceptor(addTrialUserLimitInterceptor())
        builder.addInterceptor(addHeaderInterceptor())
        builder.addInterceptor(TaoBaoDateIntervalAdjustInterceptor())
        builder.addInterceptor(ZxhParamsInterceptor())
        // OkHttp runs application interceptors in the order they were added, so the firewall
        // interceptor sees the request after every header, path and body change.
        if (AppFireWallManager.isEnableWaf()) {
            builder.addInterceptor(AppFireWallInterceptor())
        }

        mOkHttpClient = builder.build()
    }


    private fun addTrialUserLimitInterceptor(): Interceptor {
        return TrialLimitInterceptor()
    }

    private fun addHeaderInterceptor(): Interceptor {
        // Logs only whether a token exists, masked, once when the interceptor is built.
        KhLog.e("TOKEN====" + (if (mToken.isBlank()) "" else "******"))
        return Interceptor { chain ->
            val originalRequest = chain.request()
            //添加自定义请求头
            val builder = originalRequest.newBuilder().run {
                header("User-Agent", mDefaultUa)
                header("client", "mobile")
                header("group", "1")
                header("x-client-version", "2.8.40")

                val url = generateNewUrl(originalRequest)
                KhLog.d("newUrl $url")
                url(url)
                method(originalRequest.method(), originalRequest.body())
                // A blank token sends no authorization header; the header's name comes from
                // HttpUrl.getTokenParam.
                if (mToken.isNotBlank()) {
                    header(HttpUrl.getTokenParam(), mToken)
                }
                build()
            }
            return@Interceptor chain.proceed(
                builder
            )
        }
    }

    private fun generateNewUrl(originalRequest: Request): okhttp3.HttpUrl {
        val url = originalRequest.url()
        val urlSegments = url.pathSegments()
        val newUrlBuild = url.newBuilder()
        repeat(urlSegments.size) {
            newUrlBuild.removePathSegment(0)
        }
        if (originalRequest.header("AddBackEnd") != "not") {
            if (!url.toString()
                    .contains(HttpUrl.ZXH_BACKEND_PRE_PATH)
            ) {
                newUrlBuild.addPathSegment(HttpUrl.BACKEND_PRE_PATH)
            }
        }
        urlSegments.forEach { pathPart ->
            newUrlBuild.addPathSegment(pathPart)
        }
        return newUrlBuild.build()
    }

    /**
     * 获取OkHttpClient
     */
    val okHttpClient: OkHttpClient
        get() = mOkHttpClient
}
