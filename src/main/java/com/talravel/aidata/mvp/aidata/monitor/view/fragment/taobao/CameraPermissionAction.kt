/*
 * Requests storage and camera permissions together. When they are granted, it opens CameraActivity
 * with the Taobao platform id and the item's picture URL. When they are denied, it shows one of
 * two toasts, depending on whether the system can still ask again.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils

import kotlin.jvm.internal.Lambda
import com.talravel.aidata.network.support.ApiConstants

/**
 * 申请存储与相机权限，授权后跳转 CameraActivity，否则提示用户授权。
 */
internal class CameraPermissionAction(
    private val fragment: MonitorTaobaoGoodsFragment,
    private val item: HomeMainGoodsBean,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // requestEachCombined emits one combined result, which is granted only when all three
        // permissions are granted.
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { permission ->
            if (permission.granted) {
                val intent = Intent(fragment.activity, CameraActivity::class.java)
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                // A null picUrl is sent as an empty string.
                intent.putExtra("url", item.picUrl.orEmpty())
                fragment.startActivity(intent)
            } else {
                // True if some permission can still be requested again; otherwise only the system
                // settings can grant it.
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}
