/*
 * Requests storage and camera permissions through RxPermissions when invoked and, once all of them
 * are granted, opens the camera screen with the picture's platform id and main URL.
 * requestEachCombined emits one combined result, so each request takes exactly one branch: launch
 * the camera, show a rationale toast, or show a toast pointing to the system settings.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

internal class CameraPermissionAction(
    private val fragment: MonitorSiteFragment,
    private val item: BasePictureBean,
) : () -> Unit {
    override fun invoke() {
        val rxPermissions = RxPermissions(fragment)
        rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        ).subscribe {
            when {
                it.granted -> {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    // A null platform id or URL falls back to a default, so both extras are always
                    // set.
                    intent.putExtra("platformId",item.platformId?:999)
                    intent.putExtra("url",item.mainUrl?:"")
                    fragment.startActivity(intent)

                }
                it.shouldShowRequestPermissionRationale -> {
                    ToastUtils.showToast("请先授权所需权限")
                }
                else -> {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}
