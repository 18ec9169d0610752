/*
 * Collects pictures in one step into the user's quick-collect inspiration, and falls back to a
 * manual path that the caller registers. quickCollect looks up that inspiration using the first
 * picture; when it gets a usable id it chains addToInspiration, and otherwise, or on any error, it
 * hides loading and invokes the manual callback. Both requests go into a CompositeDisposable that
 * onCreate or addDisposable create when needed. onDestroy disposes it, which cancels pending
 * requests, and also releases the callback.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.manager

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.error.QuickCollectException
import com.talravel.aidata.mvp.goodidea.inspiration.model.repository.QuickCollectRepository
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.ResourceSubscriber

/**
 * 快捷采集：先查询该图片对应的快捷采集灵感集，有则直接采集进去；
 * 没有设置快捷采集灵感集时，回到手动采集（由调用方注册的回调打开加入灵感集页面）
 */
class QuickCollectManager(private val mView: BaseContract.BaseView?) {

    /**
     * Both secondary constructors cast the host to BaseContract.BaseView, so an activity or
     * fragment that does not implement it throws ClassCastException here.
     */
    constructor(activity: BaseInjectActivity<*>) : this(activity as BaseContract.BaseView)

    constructor(fragment: BaseInjectFragment<*>) : this(fragment as BaseContract.BaseView)

    /**
     * Built on first use, so a manager that never collects never creates a repository.
     */
    private val mRepository by lazy {
        QuickCollectRepository(App.instance.mApiComponent.getRetrofitHelper())
    }

    private var mDisposables: CompositeDisposable? = null

    private var mOnCollectByManualCallback: (() -> Unit)? = null

    fun onCreate() {
        // Makes a new container if the old one was disposed, because a disposed
        // CompositeDisposable immediately disposes anything added to it later.
        if (mDisposables == null || mDisposables?.isDisposed == true) {
            mDisposables = CompositeDisposable()
        }
    }

    fun onDestroy() {
        mDisposables?.dispose()
        mDisposables = null
        mOnCollectByManualCallback = null
    }

    /**
     * 无快捷采集灵感集时调用，通常为打开加入灵感集页面
     */
    fun registerOnCollectByManualCallback(callback: () -> Unit) {
        mOnCollectByManualCallback = callback
    }

    fun quickCollect(blogList: List<AddIntoInspirationBlogBean>) {
        // An empty list returns before loading is shown. Only the first picture drives the lookup
        // and supplies the toast URL, but the whole list is collected.
        if (blogList.isEmpty()) return
        val firstBlog = blogList[0]
        mView?.showLoading()
        val subscriber = object : ResourceSubscriber<BaseResponse<InspirationDetailBean>>() {
            override fun onNext(response: BaseResponse<InspirationDetailBean>) {
                val inspiration = response.result
                val inspirationId = inspiration?.id
                if (response.success != true || inspiration == null || inspirationId.isNullOrBlank()) {
                    // 未设置快捷采集灵感集，走手动采集
                    mView?.hideLoading()
                    collectByManual()
                    return
                }
                // Loading stays visible here and is hidden by the add request's subscriber when it
                // finishes; a null name becomes empty toast text.
                addToInspiration(blogList, inspirationId, inspiration.name ?: "", firstBlog.mainUrl)
            }

            // A failed lookup also falls back to manual collecting instead of showing an error.
            override fun onError(t: Throwable?) {
                mView?.hideLoading()
                collectByManual()
            }

            override fun onComplete() {
            }
        }
        mRepository.getQuickInspiration(firstBlog).subscribeWith(subscriber)
        // Tracked right after subscribing so that onDestroy can cancel it.
        addDisposable(subscriber)
    }

    private fun addToInspiration(
        blogList: List<AddIntoInspirationBlogBean>,
        inspirationId: String,
        inspirationName: String,
        url: String?
    ) {
        val subscriber = object : ResourceSubscriber<BaseResponse<InspirationDetailBean>>() {
            override fun onNext(response: BaseResponse<InspirationDetailBean>) {
                mView?.hideLoading()
                if (response.success == true) {
                    ToastUtils.createToast(inspirationName, inspirationId, url)
                } else {
                    // A server-side failure shows its own description and code, falling back to a
                    // generic message and an empty code.
                    onCollectError(QuickCollectException(response.errorDesc ?: "采集失败", response.errorCode ?: ""))
                }
            }

            override fun onError(t: Throwable?) {
                mView?.hideLoading()
                // Network or parsing errors do not pass on the Throwable, so the user sees only
                // the generic message.
                onCollectError(QuickCollectException("采集失败", ""))
            }

            override fun onComplete() {
            }
        }
        mRepository.addToInspiration(blogList, inspirationId)
            .compose(com.talravel.aidata.utils.rxSchedulerHelper())
            .subscribeWith(subscriber)
        addDisposable(subscriber)
    }

    private fun onCollectError(error: QuickCollectException) {
        mView?.showError(error.message)
    }

    private fun collectByManual() {
        mOnCollectByManualCallback?.invoke()
    }

    private fun addDisposable(subscriber: ResourceSubscriber<*>) {
        // Repeats the check from onCreate, so collecting still works if onCreate was never called
        // or after onDestroy.
        if (mDisposables == null || mDisposables?.isDisposed == true) {
            mDisposables = CompositeDisposable()
        }
        mDisposables?.add(subscriber)
    }
}
