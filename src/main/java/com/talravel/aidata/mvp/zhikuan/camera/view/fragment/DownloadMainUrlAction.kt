/*
 * Saves a picture's main image after asking for storage permissions. The URL goes into a
 * one-element list, read and write storage are requested together through RxPermissions, and the
 * combined result decides between downloading and a toast.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadMainUrlAction(
    private val picture: com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean,
    private val fragment: CameraResultTaobaoFragment,
) : () -> Unit {
    override fun invoke() {
        val urlList: ArrayList<String> = arrayListOf()
        picture.mainUrl?.let { urlList.add(it) }
        // A picture without mainUrl ends here, before any permission prompt is shown.
        if (urlList.size == 0) {
            return
        }
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission -> onPermissionResult(urlList, permission) }
    }

    private fun onPermissionResult(
        urlList: ArrayList<String>,
        permission: com.tbruyelle.rxpermissions2.Permission,
    ) {
        // requestEachCombined emits one Permission, and it is granted only when both storage
        // permissions are granted.
        if (permission.granted) {
            AppUtils.downloadMainUrl(urlList)
        } else {
            // True when a permission was denied but may still be asked for again; otherwise the
            // toast points the user to the system settings.
            if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("请先授权所需权限")
            } else {
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}
