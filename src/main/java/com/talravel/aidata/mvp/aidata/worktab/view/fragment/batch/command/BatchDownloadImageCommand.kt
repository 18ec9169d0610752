/*
 * Batch download command that requests storage read and write permissions through RxPermissions,
 * then downloads the selected URLs. The transform output is cast to strings. On a combined grant,
 * only entries starting with "http" go to AppUtils.downloadMainUrl, and the view is notified with
 * DOWNLAND. A denial shows a toast whose text depends on whether a rationale can still be shown.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command

import android.Manifest
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.worktab.impl.BatchOperateContract
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BaseBatchCommand
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.Disposable

class BatchDownloadImageCommand<S>(requestDataTransform: ICommonRequestDataTransform<List<S>, Any?>) :
    BaseBatchCommand<S, Any?>(requestDataTransform) {
    /**
     * The cast is unchecked, so the transform must yield strings such as those from
     * ZkDownLoadBeanTransform.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onExecute(selectItems: Any?, otherParams: Map<String, Any>): Disposable? =
        onExecute(selectItems as List<String>, otherParams)

    @Suppress("CheckResult")
    fun onExecute(
        selectItems: List<String>,
        otherParams: Map<String, Any>
    ): Disposable? {
        // Returns null without requesting anything when mView is not a Fragment or has no
        // activity. Otherwise it returns the permission subscription.
        return (mView as? Fragment)?.activity?.let {
            // requestEachCombined emits a single combined result, which is granted only when both
            // permissions are granted.
            RxPermissions(it)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe { permission ->
                    when {
                        permission.granted -> {
                            // The filter drops "" placeholders and non-http paths. From "",
                            // "/x.jpg" and an "https" URL, only the last is passed, since "https"
                            // also starts with "http".
                            selectItems.filter { item->item.startsWith("http") }.let { list->
                                AppUtils.downloadMainUrl(list)
                            }
                            // Success is notified even when the filtered list is empty.
                            mView?.notifyExecuteSuccess(BatchCommandType.DOWNLAND)
                        }
                        // 拒绝权限申请
                        permission.shouldShowRequestPermissionRationale -> {
                            // This branch covers a denial that can still be asked again.
                            ToastUtils.showToast("请先授权所需权限")
                        }
                        else -> {
                            // This branch covers a denial where no rationale can be shown, so the
                            // user is pointed to system settings.
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
        }
    }
}
