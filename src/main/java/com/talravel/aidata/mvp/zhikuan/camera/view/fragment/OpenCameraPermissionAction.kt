/*
 * Opens the camera screen after asking for storage and camera permissions together. The combined
 * RxPermissions result either starts CameraActivity with the picture's platform id and URL or
 * shows a toast explaining how to grant access.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils

internal class OpenCameraPermissionAction(
    private val fragment: CameraResultTaobaoFragment,
    private val picture: com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean,
) : () -> Unit {
    override fun invoke() {
        com.tbruyelle.rxpermissions2.RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission -> onPermissionResult(permission) }
    }

    private fun onPermissionResult(permission: com.tbruyelle.rxpermissions2.Permission) {
        if (permission.granted) {
            val intent = android.content.Intent(fragment.activity, CameraActivity::class.java)
            // Null values fall back to 999 for platformId and "" for url, so both extras are set
            // even when the picture lacks them.
            intent.putExtra("platformId", picture.platformId ?: 999)
            intent.putExtra("url", picture.mainUrl.orEmpty())
            fragment.startActivity(intent)
        } else {
            // Separates a denial that can still be asked for again from one that needs the system
            // settings screen.
            if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("请先授权所需权限")
            } else {
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}
