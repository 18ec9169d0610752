/*
 * Opens the camera screen for the item after asking for storage and camera permissions. The item's
 * picture URL and the TikTok platform id are passed as extras.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class RequestCameraPermissionAction(
    private val fragment: MonitorTiktokHostRealTimeGoodsFragment,
    private val model: MonitorTiktokGoodsBean
) : Function0<Unit> {
    override fun invoke() {
        val rxPermissions = RxPermissions(fragment)
        // The screen opens only when all three permissions are granted together. Denials get the
        // same two toasts as DownloadPictureAction.
        rxPermissions
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                if (permission.granted)
                    Intent(fragment.activity, CameraActivity::class.java).apply {
                        this.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                        // A null picUrl is sent as an empty string, so the extra is never null.
                        this.putExtra("url", model.picUrl ?: "")
                    }.let {
                        // Launched through the fragment itself, unlike the inspiration actions,
                        // which use the fragment's activity.
                        fragment.startActivity(it)
                    }
                else if (permission.shouldShowRequestPermissionRationale)
                    ToastUtils.showToast("请先授权所需权限")
                else ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }

    }
}
