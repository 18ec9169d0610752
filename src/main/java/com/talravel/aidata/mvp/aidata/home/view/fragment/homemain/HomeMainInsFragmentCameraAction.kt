/*
 * Requests storage and camera permissions as one combined request. Once all of them are granted,
 * it opens CameraActivity with the picture's platform id and main URL as extras. If any permission
 * is refused, it shows one of two toasts, chosen by whether the system would still show a
 * rationale. The subscription is not kept anywhere.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

internal class HomeMainInsFragmentCameraAction(
    private val fragment: HomeMainInsFragment,
    private val bean: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        val permissions = RxPermissions(fragment)
        // requestEachCombined emits a single Permission covering all three, and its granted flag
        // is true only when every one was granted.
        permissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .subscribe {
                if (it.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", bean.platformId ?: 999)
                    intent.putExtra("url", bean.mainUrl ?: "")
                    fragment.startActivity(intent)
                } else {
                    // True when some permission was denied but not permanently refused.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
