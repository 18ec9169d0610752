/*
 * Requests storage and camera permissions for one goods item and, when they are granted, opens
 * CameraActivity with the Taobao platform id and the item's picture url. RxPermissions merges the
 * three requests into one combined result, and the subscriber picks one of three outcomes from it.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

class CameraPermissionAction(
    private val fragment: TaoBaoNewProductFragment,
    private val goodItem: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        @Suppress("DEPRECATION") RxPermissions(fragment)
            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribe {
                // granted is true only when all three permissions were granted; a null picture url
                // is sent as an empty string.
                if (it.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    intent.putExtra("url", goodItem.picUrl ?: "")
                    fragment.startActivity(intent)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}
