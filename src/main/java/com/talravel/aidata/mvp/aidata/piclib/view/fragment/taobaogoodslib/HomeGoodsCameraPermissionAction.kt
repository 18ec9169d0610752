/*
 * Requests storage and camera permissions through RxPermissions bound to the fragment. If all of
 * them are granted, it opens CameraActivity for the Taobao platform with the item's picture URL.
 * requestEachCombined emits a single combined result, so the three branches cover all granted,
 * some denied but still askable, and some permanently denied. Both denial cases only show a toast.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class HomeGoodsCameraPermissionAction(
    private val fragment: HomeGoodsLibraryAllFragment,
    private val goodItem: HomeMainGoodsBean
) : () -> Unit {

    override fun invoke() {
        val rxPermissions = RxPermissions(fragment)
        rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .subscribe { permission ->
                if (permission.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    // A missing picture URL is sent as an empty string rather than null.
                    intent.putExtra("url", goodItem.picUrl ?: "")
                    fragment.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }

}
