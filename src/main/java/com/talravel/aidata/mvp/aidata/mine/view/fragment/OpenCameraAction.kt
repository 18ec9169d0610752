/*
 * Opens CameraActivity for an item once storage and camera permissions are all granted, passing
 * the Taobao platform id and the picture url, with a null url sent as an empty string. A refusal
 * shows a toast instead. One toast asks the user to grant the permissions when the system may
 * still prompt, and another points to the system settings when it will not.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class OpenCameraAction(
    private val fragment: MonitorMyTaobaoGoodsFragment,
    private val bean: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                if (permission.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    intent.putExtra("url", bean.picUrl ?: "")
                    // The activity is started from the fragment itself rather than through
                    // fragment.activity, unlike the inspiration actions.
                    fragment.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}
