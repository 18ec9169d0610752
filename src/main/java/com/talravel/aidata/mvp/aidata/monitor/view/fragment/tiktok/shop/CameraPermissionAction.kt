/*
 * Requests storage and camera permissions through RxPermissions on the parent fragment. Once all
 * are granted, it starts CameraActivity with the TikTok platform id and the item's picture URL.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

/** 相机权限授予后，跳转到 CameraActivity。 */
private class CameraPermissionAction(
    private val fragment: MonitorTiktokShopGoodsSubFragment,
    private val model: MonitorTiktokGoodsBean,
) : () -> Unit {
    override fun invoke() {
        // requestEachCombined emits one combined result for all three permissions, so granted is
        // true only if every one was granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                if (permission.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                    // A null picUrl is sent as an empty string.
                    intent.putExtra("url", model.picUrl ?: "")
                    fragment.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast(
                        "请先授权所需权限"
                    )
                } else {
                    ToastUtils.showToast(
                        "请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\""
                    )
                }
            }
    }
}
