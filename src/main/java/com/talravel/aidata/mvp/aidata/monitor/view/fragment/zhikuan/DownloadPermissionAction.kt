/*
 * Requests storage read and write permissions when invoked and, once both are granted, hands the
 * picture's main URL to the fragment's presenter to download. The subscription is kept in the
 * fragment's mDisposable field. A denial shows one of two toasts, depending on whether a rationale
 * may still be shown.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorSitePresenter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPermissionAction(
    private val fragment: MonitorSiteFragment,
    private val item: BasePictureBean,
) : () -> Unit {
    override fun invoke() {
        val rxPermissions = RxPermissions(fragment)
        fragment.mDisposable = rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ).subscribe { permission ->
            when {
                permission.granted -> {
                    val list = arrayListOf<String>()
                    // A null URL becomes a single space, so the download list always holds exactly
                    // one entry.
                    list.add(item.mainUrl ?: " ")
                    fragment.mPresenter.startDownload(list)
                }
                permission.shouldShowRequestPermissionRationale -> {
                    ToastUtils.showToast("请先授权所需权限")
                }
                else -> {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}
