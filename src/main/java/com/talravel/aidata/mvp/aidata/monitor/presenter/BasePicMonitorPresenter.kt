/*
 * Gives picture presenters the same one-shot quick-access save: mShouldSavePath arms a save, and
 * mOtherParams collects recovery values by key, where a repeated key overwrites the earlier value.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.network.helper.RetrofitHelper

abstract class BasePicMonitorPresenter<T : BasePictureContract.View>(retrofitHelper: RetrofitHelper) :
    BasePicturePresenter<T>(retrofitHelper), BasePictureContract.Presenter<T> {

    //标识是否需要将此次路径保存起来
    var mShouldSavePath: Boolean = false

    //存储实现quickAccess恢复数据的必要信息
    var mOtherParams: MutableMap<String, Any?> = mutableMapOf()

    fun addRecoverHelpParams(key: String, value: Any?) {
        mOtherParams[key] = value
    }

    protected fun saveAccessPath(content: Map<String, Any?>) {
        if (mShouldSavePath) {
            // saveAccessPath stores the content under the view's page path and then clears the
            // flag. mOtherParams is passed as it is and is not cleared afterwards, so its values
            // carry into later saves.
            QuickAccessManager.save(
                (mView as? IPagePath)?.getAbsolutePagePath() ?: "",
                content,
                mOtherParams
            )
            mShouldSavePath = false
        }
    }
}
