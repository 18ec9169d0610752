/*
 * Asks for storage read/write and camera permissions together. Once all of them are granted, it
 * opens CameraActivity for the picture, passing its platformId (999 when null) and mainUrl (""
 * when null). requestEachCombined emits one combined result. If a permission was denied but can
 * still be asked for again, a short toast is shown. Otherwise a toast points the user to the
 * system settings.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

internal class RequestCameraPermissionAction(
    private val fragment: FindPictureBrandSimpleListFragment,
    private val picture: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { permission ->
                if (permission.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra(
                        "platformId",
                        picture.platformId ?: 999
                    )
                    intent.putExtra("url", picture.mainUrl ?: "")
                    fragment.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}
