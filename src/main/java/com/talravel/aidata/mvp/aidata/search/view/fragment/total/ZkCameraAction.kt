/*
 * Opens CameraActivity for a picture item once storage and camera permissions are all granted,
 * passing the item's platformId and mainUrl as extras; otherwise it shows one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

internal fun TotalSearchItemSubFragment.zkCamera(item: BasePictureBean) {
    RxPermissions(this).requestEachCombined(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    ).subscribe { permission ->
        if (permission.granted) {
            startActivity(Intent(activity, CameraActivity::class.java).apply {
                // A null platformId or mainUrl is replaced by a fallback, so the activity always
                // receives both extras with non-null values.
                putExtra("platformId", item.platformId ?: 999)
                putExtra("url", item.mainUrl ?: "")
            })
        } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast("请先授权所需权限")
        } else {
            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
        }
    }
}
