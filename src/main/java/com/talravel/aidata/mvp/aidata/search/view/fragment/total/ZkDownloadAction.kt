/*
 * Downloads a picture item's main image through mPresenter.startDownload once both storage
 * permissions are granted; otherwise it shows one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

internal fun TotalSearchItemSubFragment.zkDownload(item: BasePictureBean) {
    RxPermissions(this).requestEachCombined(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ).subscribe { permission ->
        if (permission.granted) {
            mPresenter.startDownload(arrayListOf<String>().apply {
                // A null mainUrl is replaced, so the download list always holds exactly one entry,
                // unlike the Tiktok download, which returns early.
                add(item.mainUrl ?: " ")
            })
        } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast("请先授权所需权限")
        } else {
            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
        }

    }
}
