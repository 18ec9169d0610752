/*
 * Keeps a presenter's last request parameters and saves a quick-access entry at most once each
 * time the save is armed. Subclasses set mShouldSavePath, add recovery values with
 * addRecoverHelpParams, then call saveAccessPath with the request content. The flag is cleared
 * after saving, so later calls save nothing until it is set again.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager

open class BaseMonitorPresenter<T : BaseContract.BaseView> : RxPresenter<T>() {
    //标识是否需要将此次路径保存起来
    var mShouldSavePath: Boolean = false

    //存储实现quickAccess恢复数据的必要信息
    var mOtherParams: MutableMap<String, Any?> = mutableMapOf()

    fun addRecoverHelpParams(key: String, value: Any?) {
        mOtherParams[key] = value
    }

    //缓存的最终请求参数
    @JvmField
    var mFinalRequestParamsCached: Map<String, Any?>? = null


    fun getMFinalRequestParamsCached(): Map<String, Any?>? {
        return mFinalRequestParamsCached
    }

    fun setMFinalRequestParamsCached(mFinalRequestParamsCached: Map<String, Any?>?) {
        this.mFinalRequestParamsCached = mFinalRequestParamsCached
    }

    /**
     * @param isSourceList true:表示是从列表界面过来，需要将参数保存起来
     */
    open fun restoreStateFromFinalRequestParams(
        params: Map<String, Any?>,
        isSourceList: Boolean
    ) {
        // Only a restore coming from the list screen replaces the cache; any other restore leaves
        // the previously cached parameters untouched.
        if (isSourceList) {
            setMFinalRequestParamsCached(params)
        }
    }

    protected fun saveAccessPath(content: Map<String, Any?>) {
        if (mShouldSavePath) {
            // A view that does not implement IPagePath is saved under an empty path string.
            QuickAccessManager.save(
                (mView as? IPagePath)?.getAbsolutePagePath() ?: "",
                content,
                mOtherParams
            )
            mShouldSavePath = false
        }
    }
}
