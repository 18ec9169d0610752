package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils

/**
 * Runs for one goods item. It asks for storage and camera permissions together, then opens
 * CameraActivity with that item's picture.
 */
internal class CameraPermissionAction(
    private val fragment: MonitorTiktokGoodsFragment,
    private val bean: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        // requestEachCombined emits a single result, which is granted only when all three
        // permissions are granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe {
                if (it.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", 18)
                    // A null picUrl is sent as an empty string, never as null.
                    intent.putExtra("url", bean.picUrl ?: "")
                    fragment.startActivity(intent)
                } else {
                    // If this is false after a denial, the system will not ask again, so the user
                    // must grant the permissions in Settings.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // 权限没有默认授权
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
