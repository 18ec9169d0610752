/*
 * Requests storage and camera permissions for one goods item and, if they are granted, opens
 * CameraActivity with the item's picture. It is a zero-argument callback built from the fragment
 * and the goods. The request and its three outcomes match AdapterCameraPermissionAction: start the
 * camera, ask the user to grant the permissions, or point them to system settings.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class NowGoodsCameraPermissionAction(
    private val fragment: HomeMainTiktokFragment,
    private val goods: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // The fragment is the receiver, so activity and startActivity below refer to the
            // fragment's own members.
            RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe { permission ->
                    if (permission?.granted == true) {
                        val intent = Intent(activity, CameraActivity::class.java)
                        intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                        // A null picUrl is sent as an empty string.
                        intent.putExtra("url", goods.picUrl ?: "")
                        startActivity(intent)
                    } else if (permission?.shouldShowRequestPermissionRationale == true) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }
    }
}
