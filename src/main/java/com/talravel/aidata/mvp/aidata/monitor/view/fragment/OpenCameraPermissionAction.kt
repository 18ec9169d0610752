/*
 * Asks for storage and camera permissions, and opens CameraActivity with the item's picture only
 * when all of them are granted. Otherwise it shows a toast that matches the kind of denial.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils

// region Lambda: 打开相机权限通过后的跳转回调
@Suppress("FunctionName")
internal class OpenCameraPermissionAction(
        private val fragment: MonitorTiktokShopGoodsHotFragment,
        private val model: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        // requestEachCombined emits one combined result, and granted is true only if all three
        // permissions are granted.
        RxPermissions(fragment).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe { p ->
            when {
                p.granted -> {
                    fragment.startActivity(Intent(fragment.activity, CameraActivity::class.java).apply {
                        putExtra("platformId", 18)
                        // A null picUrl is passed as an empty string.
                        putExtra("url", model.picUrl ?: "")
                    })
                }
                // The else branch covers denials the system will not ask about again, so the toast
                // points the user to the system settings.
                p.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}
