package com.talravel.aidata.utils

import com.talravel.aidata.App
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads of a pattern in other forms than its picture: a high-definition (upscaled) picture
 * saved to the gallery, or the vector file kept in the app's files for sharing. The server makes
 * both from the pattern ([unionId]) and its picture ([mainUrl]).
 */
object PatternDownloadUtils {

    private const val VECTOR_DIR = "pattern_vector"

    private fun paramsOf(unionId: String?, mainUrl: String?): Map<String, String> =
        mapOf("unionId" to (unionId ?: ""), "url" to (mainUrl ?: ""))

    private fun retrofitHelper() = App.instance.mApiComponent.getRetrofitHelper()

    /** Asks for the high-definition picture and saves it to the gallery. */
    fun getPatternCrispUpScaleUrl(unionId: String?, mainUrl: String?) {
        if (unionId.isNullOrBlank() && mainUrl.isNullOrBlank()) {
            ToastUtils.showToast("图案信息缺失")
            return
        }
        ToastUtils.showToast("正在生成高清图，请稍候")
        retrofitHelper().getPatternCrispUpScaleUrl(paramsOf(unionId, mainUrl))
            .compose(rxSchedulerHelper())
            .subscribe({
                val url = it.result
                if (it.success == true && !url.isNullOrBlank()) {
                    AppUtils.downloadMainUrl(listOf(url))
                } else {
                    ToastUtils.showToast(it.errorDesc ?: "高清图生成失败")
                }
            }, {
                it.printStackTrace()
                ToastUtils.showToast("高清图生成失败")
            })
    }

    /**
     * Asks for the vector file, downloads it into the app's files and passes it to [callback]
     * (null when it could not be made or downloaded).
     */
    fun getPatternVectorizationUrl(unionId: String?, mainUrl: String?, callback: ((File?) -> Unit)? = null) {
        if (unionId.isNullOrBlank() && mainUrl.isNullOrBlank()) {
            callback?.invoke(null)
            return
        }
        ToastUtils.showToast("正在生成矢量图，请稍候")
        retrofitHelper().getPatternVectorizationUrl(paramsOf(unionId, mainUrl))
            .observeOn(Schedulers.io())
            .flatMap {
                val url = it.result
                if (it.success != true || url.isNullOrBlank()) {
                    throw IOException(it.errorDesc ?: "矢量图生成失败")
                }
                Flowable.just(download(url, unionId))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback?.invoke(it)
            }, {
                it.printStackTrace()
                ToastUtils.showToast(it.message ?: "矢量图生成失败")
                callback?.invoke(null)
            })
    }

    private fun download(url: String, unionId: String?): File {
        val dir = File(App.instance.filesDir, VECTOR_DIR)
        if (!dir.exists()) dir.mkdirs()
        val name = url.substringBefore('?').substringAfterLast('/').ifBlank { "${unionId ?: System.currentTimeMillis()}.svg" }
        val file = File(dir, name)
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("矢量图下载失败")
            val body = response.body() ?: throw IOException("矢量图下载失败")
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        return file
    }
}
