package com.talravel.aidata.base

import com.talravel.aidata.common.frame.base.BaseContract
import io.reactivex.subscribers.ResourceSubscriber
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Subscriber that hands each response to [rxNext] and turns a failed request into a message for
 * [rxError], which shows it on the view.
 */
abstract class BaseNetRequestSubscriber<T>(private val view: BaseContract.BaseView?) : ResourceSubscriber<T>() {

    override fun onNext(response: T) {
        rxNext(response)
    }

    override fun onError(e: Throwable) {
        val message = when (e) {
            is SocketTimeoutException -> "服务器响应超时"
            is HttpException -> "数据加载失败"
            else -> "网络连接失败，请稍后重试"
        }
        rxError(message)
    }

    override fun onComplete() {

    }

    abstract fun rxNext(response: T)

    open fun rxError(message: String) {
        view?.showError(message)
    }
}
