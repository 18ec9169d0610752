/*
 * Opens the camera screen for one goods item once storage and camera permissions are granted, and
 * serves as a zero-argument callback. The permission request runs through RxPermissions bound to
 * the fragment. Its single combined result leads to one of three outcomes: start CameraActivity
 * with the item's picture URL, or show one of two toasts, depending on whether the system can
 * still ask again.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class AdapterCameraPermissionAction(
    private val fragment: HomeMainTiktokFragment,
    private val goods: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // requestEachCombined merges the three answers into one emission: granted is true only
            // when all three are granted, and the rationale flag is true when any denied
            // permission can still be asked for.
            RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe { permission ->
                    if (permission?.granted == true) {
                        Intent(activity, CameraActivity::class.java).apply {
                            putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                            // A null picture URL is sent as an empty string, so the extra is a
                            // String in every case.
                            putExtra("url", goods.picUrl ?: "")
                            startActivity(this)
                        }

                    } else if (permission?.shouldShowRequestPermissionRationale == true) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // Reached when a permission was denied and the system will not ask again,
                        // so the message sends the user to the system settings instead.
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }
    }
}
