/*
 * Opens the camera screen for a goods item once storage and camera permissions are granted.
 * RxPermissions asks for all three in one request and emits a combined result. If it is granted,
 * the code starts CameraActivity with the Taobao platform id and the item's picture URL. Otherwise
 * it shows a toast chosen by whether the system will still show the permission dialog.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class GoodsCameraAction(
    private val fragment: MonitorTaobaoGoodsAllFragment,
    private val bean: HomeMainGoodsBean,
) : () -> Unit {
    override fun invoke() {
        val rxPermission =
            RxPermissions(fragment)
        // A single denial among the three sends control to the toast branches.
        rxPermission
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                if (permission.granted) {
                    // 用户已经同意该权限
                    val intent =
                        Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    // A null picUrl is sent as an empty string, so the extra is always a non-null
                    // String.
                    intent.putExtra("url", bean.picUrl ?: "")
                    // This starts through the fragment itself, with no custom transition
                    // animation.
                    fragment.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    ToastUtils.showToast(
                        "请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\""
                    )
                }
            }
    }
}
