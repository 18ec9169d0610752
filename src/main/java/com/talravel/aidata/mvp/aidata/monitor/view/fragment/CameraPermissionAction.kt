/*
 * Requests storage and camera permissions through RxPermissions on the fragment. If they are
 * granted, it opens CameraActivity with the Taobao platform id and the goods picture URL;
 * otherwise it shows a toast. requestEachCombined emits one combined result, so granted means all
 * three were granted.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.network.support.ApiConstants

class CameraPermissionAction(private val fragment: MonitorTaobaoGoodsFragment, private val bean: HomeMainGoodsBean) : () -> Unit {
    /**
     * The returned subscription is not kept, and the lint warning about the ignored result is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    override fun invoke() {
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { permission ->
            if (permission.granted) {
                val intent = Intent(fragment.activity, CameraActivity::class.java)
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                // A null picUrl is passed as an empty string.
                intent.putExtra("url", bean.picUrl ?: "")
                fragment.startActivity(intent)
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Reached when a permission was denied but can still be asked again; permanent
                // denial falls to the else branch.
                ToastUtils.showToast("请先授权所需权限")
            } else {
                // 权限已被永久拒绝，提示用户到系统设置中开启
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}
