/*
 * Asks for storage and camera permissions through RxPermissions tied to the fragment. Only when
 * all of them are granted does it open CameraActivity with the Taobao platform id and the item's
 * picture url.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class CameraPermissionAction(private val topBrandsDetailFragmentV2: TopBrandsDetailFragmentV2, private val item: TopGoodsModel):
    () -> Unit {
    override fun invoke() {
        topBrandsDetailFragmentV2.run {
            val rxPermissions = RxPermissions(topBrandsDetailFragmentV2)
            // requestEachCombined emits one combined result. It is granted only when every
            // permission is granted, and its rationale flag is set when some denied permission can
            // still be asked again.
            rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe {
                if (it.granted) {
                    val intent = Intent(activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    intent.putExtra("url",item.picUrl?:"")
                    startActivity(intent)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}
