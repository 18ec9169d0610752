/*
 * Asks the server about the newest version, sending this build's version code. When the response
 * reports success, an update and a non-blank download URL, it either passes a VersionYmlBean to
 * the caller's onUpdate or shows an UpdateVersionDialog whose confirm starts
 * VersionManager.downloadApp. onFinish runs when the request ends, on error or on completion,
 * whether or not an update was found. A new dialog replaces any earlier one.
 */
package com.talravel.aidata.mvp.aidata.login.view.support

import android.app.Activity
import com.talravel.aidata.App
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.VersionCheckBean
import com.talravel.aidata.mvp.aidata.home.model.VersionYmlBean
import com.talravel.aidata.mvp.aidata.home.view.dialog.UpdateVersionDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.VersionManager
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.subscribers.ResourceSubscriber

/**
 * 应用自更新：查询最新版本信息，有新版本时弹出更新提示，确认后下载安装包；
 * 查询结束（成功或失败）后回调 onFinish
 */
class AppUpgradeHelper(private val mActivity: Activity) {

    /**
     * The last dialog shown. It is kept so that a repeated check dismisses it before showing a new
     * one.
     */
    private var mVersionDialog: UpdateVersionDialog? = null

    /** onUpdate, when given, takes a newer version instead of this helper's own update dialog. */
    @JvmOverloads
    fun download(onFinish: () -> Unit = {}, onUpdate: ((VersionYmlBean) -> Unit)? = null) {
        val retrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
        retrofitHelper.appVersionCheck(AppUtils.getVerCode(mActivity))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : ResourceSubscriber<BaseResponse<VersionCheckBean>>() {
                override fun onNext(t: BaseResponse<VersionCheckBean>) {
                    val result = t.result
                    // Any other response is ignored: a failure flag, no update, or a blank URL.
                    // onFinish still follows through onComplete.
                    if (t.success == true && result?.isUpdate == true && !result.downUrl.isNullOrBlank()) {
                        if (onUpdate != null) {
                            onUpdate(VersionYmlBean(files = result.downUrl, notice = result.comment,
                                forceUpdate = result.forceUpdate, version = result.version))
                        } else {
                            showUpdateDialog(result)
                        }
                    }
                }

                override fun onError(t: Throwable?) {
                    onFinish()
                }

                override fun onComplete() {
                    onFinish()
                }
            })
    }

    private fun showUpdateDialog(result: VersionCheckBean) {
        // Skips the dialog when the activity is already finishing, since its window is going away.
        if (mActivity.isFinishing) return
        val versionBean = VersionYmlBean(
            files = result.downUrl,
            notice = result.comment,
            forceUpdate = result.forceUpdate,
            version = result.version
        )
        mVersionDialog?.dismiss()
        // A null url from the dialog is passed on as an empty string.
        mVersionDialog = UpdateVersionDialog(mActivity, versionBean) { url ->
            VersionManager.downloadApp(mActivity, url ?: "")
        }
        mVersionDialog?.show()
    }
}
