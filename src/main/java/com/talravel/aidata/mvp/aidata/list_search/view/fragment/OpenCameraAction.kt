/*
 * Asks for storage and camera permissions in one combined request. Once all three are granted, it
 * opens CameraActivity with the item's picture and ApiConstants' platform id; otherwise it shows
 * one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

/**
 * 描述：申请存储与相机权限后打开拍照页
 */
internal class OpenCameraAction(
    private val fragment: ListSearchFragment,
    private val goodItem: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe {
            if (it.granted) {
                val intent =
                    Intent(fragment.activity, CameraActivity::class.java)
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                // A null picUrl is passed as an empty string, so the extra is always a String.
                intent.putExtra("url", goodItem.picUrl ?: "")
                // Launched through the fragment itself rather than through its activity.
                fragment.startActivity(intent)
            } else {
                // Rationale true means the permission can still be requested again; false sends
                // the user to system settings.
                if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}
