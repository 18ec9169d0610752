/*
 * Opens the camera screen for a TikTok goods item once storage and camera permissions are granted.
 * RxPermissions emits one combined result for the three permissions, which counts as granted only
 * if all of them are. On denial, one of two toasts is shown, chosen by whether the system may
 * still show the permission prompt.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class CameraPermissionAction(
    private val fragment: TikTokGoodsLibrarySubFragment,
    private val model: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        RxPermissions(fragment)
            .requestEachCombined(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            )
            .subscribe {
                if (it.granted) {
                    // 相机相册权限已全部授予
                    Intent(fragment.activity, CameraActivity::class.java).apply {
                        // The platform id comes from ApiConstants, and a null picUrl is sent as an
                        // empty string.
                        putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                        putExtra(
                            "url", model.picUrl ?: ""
                        )
                    }.run {
                        fragment.startActivity(this)
                    }
                } else {
                    // In the combined result this is true when at least one denied permission can
                    // still be asked for again.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
