/*
 * Asks for storage and camera permissions together. Once all are granted, it opens the camera
 * screen for the Taobao platform with the item's picture; otherwise it shows a toast.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class CameraPermissionAction(
    private val fragment: SearchGoodsFragment,
    private val item: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        // requestEachCombined emits one Permission that sums up all three requests, and that
        // Permission is granted only if every request was granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { handlePermission(it) }
    }

    private fun handlePermission(permission: Permission) {
        if (permission.granted) {
            val intent = Intent(fragment.activity, CameraActivity::class.java)
            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
            // A null picture URL is sent as an empty string.
            intent.putExtra("url", item.picUrl.orEmpty())
            fragment.startActivity(intent)
        } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast("请先授权所需权限")
        } else {
            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
        }
    }
}
