/*
 * Wraps one batch request: execute converts the selected items with the injected transform and
 * passes the result to the subclass's onExecute, which returns the request's Disposable for the
 * caller to dispose. attach must run before execute so subclasses can reach mView and
 * mHostPresenter; detach clears only mView.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base

import com.talravel.aidata.App
import com.talravel.aidata.mvp.aidata.worktab.impl.BatchOperateContract
import com.talravel.aidata.mvp.aidata.worktab.presenter.BatchOperatePresenter
import com.talravel.aidata.network.helper.RetrofitHelper
import io.reactivex.disposables.Disposable

abstract class BaseBatchCommand<DATA, T>(
    private val requestDataTransform: ICommonRequestDataTransform<List<DATA>, T>
) {
    /**
     * Shared by every subclass to issue its network call.
     */
    protected val mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    protected var mView: BatchOperateContract.View<DATA>? = null
    protected var mHostPresenter: BatchOperatePresenter<DATA>? = null

    open fun attach(
        view: BatchOperateContract.View<DATA>,
        hostPresenter: BatchOperatePresenter<DATA>
    ) {
        mView = view
        mHostPresenter = hostPresenter
    }

    /**
     * 执行命令
     */
    fun execute(
        selectItems: List<DATA>, otherParams: Map<String, Any> = emptyMap()
    ): Disposable? {
        // 数据转换
        val realItems = requestDataTransform.transform(selectItems)
        return onExecute(realItems, otherParams)
    }

    abstract fun onExecute(
        selectItems: T, otherParams: Map<String, Any>
    ): Disposable?

    open fun detach() {
        mView = null
    }
}
