/*
 * Opens CameraActivity for the model's picture once storage and camera permissions are granted.
 * Otherwise it shows one of two toasts, depending on whether Android would still show the
 * permission prompt.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

class TopBrandsDetailPermissionAction(fragment: TopBrandsDetailFragment, model: TopGoodsModel) : () -> Unit {
    private val owner = fragment
    private val model = model

    override fun invoke() {
        RxPermissions(owner)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe {
                if (it.granted) {
                    // Started from the fragment itself, with PLATFORM_ID_TAOBAO as platformId and
                    // an empty url when picUrl is null.
                    owner.startActivity(
                        Intent(
                            owner.activity,
                            CameraActivity::class.java
                        ).apply {
                            putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                            putExtra("url", model.picUrl ?: "")
                        }
                    )
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}
