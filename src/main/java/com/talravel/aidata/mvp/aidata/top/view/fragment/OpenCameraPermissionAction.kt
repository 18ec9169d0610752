/*
 * Requests storage and camera permissions together. Once all are granted, it opens CameraActivity
 * with the platform id and the item's main picture URL. Otherwise it shows one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class OpenCameraPermissionAction(
    private val fragment: TopGoodsDetailFragmentV2,
    private val model: TopGoodsModel
) : () -> Unit {
    override fun invoke() {
        // requestEachCombined emits one combined result, which is granted only when every listed
        // permission is granted.
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { permission ->
            if (permission.granted) {
                val intent = Intent(fragment.activity, CameraActivity::class.java)
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                // A null picUrl is sent as an empty string, so the extra is always present.
                intent.putExtra("url", model.picUrl ?: "")
                fragment.startActivity(intent)
            } else {
                // The combined flag is true when at least one denied permission may still be asked
                // for again; in that case the short message is shown, otherwise the longer one.
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}
