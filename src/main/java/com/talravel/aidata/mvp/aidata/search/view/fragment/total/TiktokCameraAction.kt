/*
 * This is the TikTok counterpart of CameraPermissionAction and takes a TiktokBaseGoodsBean. It
 * sends the TikTok platform id to CameraActivity. The flow is otherwise the same: storage and
 * camera permissions are requested together through RxPermissions, a full grant starts the camera,
 * and a denial shows one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

/**
 * 打开相机权限检测
 */
internal class TiktokCameraAction(
    private val fragment: TotalSearchItemSubFragment,
    private val bean: TiktokBaseGoodsBean
) : () -> Unit {
    override fun invoke() {
        // The combined result is granted only if storage write, storage read and camera are all
        // granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe {
                if (it.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                    // A null picUrl is sent as an empty string, so CameraActivity always receives
                    // a url extra.
                    intent.putExtra("url", bean.picUrl ?: "")
                    fragment.startActivity(intent)
                } else {
                    // If a rationale can still be shown, the user is asked to grant again;
                    // otherwise they are sent to system settings.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
