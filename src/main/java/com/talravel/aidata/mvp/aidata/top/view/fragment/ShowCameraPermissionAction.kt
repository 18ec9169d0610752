/*
 * Requests both storage permissions and the camera permission together. Once all are granted, it
 * opens CameraActivity with ApiConstants.PLATFORM_ID_TAOBAO and the model's picture URL. Otherwise
 * it shows a toast asking for the permissions or pointing to the system settings.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class ShowCameraPermissionAction(
    private val fragment: TopGoodsDetailFragment,
    private val model: TopGoodsModel
) : () -> Unit {
    override fun invoke() {
        // requestEachCombined emits one combined result, and it counts as granted only if every
        // permission was granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { permission ->
                when {
                    permission.granted -> {
                        val intent = Intent(fragment.activity, CameraActivity::class.java)
                        intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                        // orEmpty sends an empty string when picUrl is null.
                        intent.putExtra("url", model.picUrl.orEmpty())
                        fragment.startActivity(intent)
                    }
                    // This branch runs when a permission was denied but can still be requested.
                    // The else branch covers denial with "don't ask again".
                    permission.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
