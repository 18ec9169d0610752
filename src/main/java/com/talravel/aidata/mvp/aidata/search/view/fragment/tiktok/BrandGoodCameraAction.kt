/*
 * Opens the camera screen for one goods item once storage and camera permissions are granted, or
 * shows a toast otherwise. The item's picture URL and the PLATFORM_ID_TIKTOK id travel as intent
 * extras, and callers run it as a zero-argument function.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class BrandGoodCameraAction(
    private val fragment: TiktokSearchGoodsFragment,
    private val model: HostGoodsModel
) : () -> Unit {

    override fun invoke() {
                // requestEachCombined emits one combined result, which is granted only when all
                // three permissions are granted.
                RxPermissions(fragment)
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .subscribe {
                        if (it.granted) {
                            val intent = Intent(fragment.activity, CameraActivity::class.java)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                            // A null picture URL is sent as an empty string, so the extra is never
                            // null.
                            intent.putExtra("url", model.picUrl ?: "")
                            fragment.startActivity(intent)
                        } else if (it!!.shouldShowRequestPermissionRationale) {
                            // Some permission was denied but can still be asked for again, so the
                            // toast only asks the user to grant it.
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // The denial is permanent, so the toast points the user to the system
                            // settings instead.
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
    }
}
