/*
 * Asks for storage and camera permissions through the fragment. Once all are granted, it opens the
 * camera screen for the item's picture, tagged with the TikTok platform id. Otherwise it shows one
 * of two toasts.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.functions.Consumer
import com.talravel.aidata.network.support.ApiConstants

internal class CameraPermissionAction(
    private val fragment: MonitorTiktokGoodsFragment,
    private val model: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        // requestEachCombined folds the three results into one Permission. It is granted only when
        // all three are granted. shouldShowRequestPermissionRationale is true when a denied
        // permission may still be asked for again. The else branch covers permissions denied for
        // good, which can only be changed in system settings.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
            .subscribe(Consumer { permission ->
                if (permission.granted) {
                    Intent(fragment.activity, CameraActivity::class.java).apply {
                        putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                        putExtra("url", model.picUrl ?: "")
                        fragment.startActivity(this)
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            })
    }
}
