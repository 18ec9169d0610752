/*
 * Opens CameraActivity for a monitored TikTok good once storage and camera permissions are all
 * granted. It passes ApiConstants.PLATFORM_ID_TIKTOK and the good's picture URL. Otherwise it
 * shows a toast chosen by whether the user can still be asked again.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class MonitorCameraPermission(
    private val fragment: TiktokSearchGoodsFragment,
    private val model: MonitorTiktokGoodsBean,
) : () -> Unit {
    override fun invoke() {
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe {
                // The three permissions yield one combined result, so the camera opens only when
                // every one is granted. A refusal without "don't ask again" falls to the rationale
                // branch.
                when {
                    it.granted -> {
                        //用户授予了全部权限
                        with(
                            Intent(
                                fragment.activity,
                                CameraActivity::class.java
                            )
                        ) {
                            putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                            // A null picUrl is sent as an empty string, so the url extra is never
                            // null.
                            putExtra("url", model.picUrl ?: "")
                            // Started through the fragment rather than its activity, and without
                            // the pop transition used by the inspiration screens.
                            fragment.startActivity(this)
                        }
                    }
                    it.shouldShowRequestPermissionRationale -> {
                        //用户拒绝了其中一个权限
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        //用户勾选了“Don’t ask again”
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
