/*
 * Requests storage and camera permissions for the fragment and, once they are granted, opens
 * CameraActivity for the TikTok platform with the item's picture URL. requestEachCombined turns
 * the three permissions into one combined Permission result. handlePermission maps that result to
 * one of three outcomes.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.content.Intent

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils

import kotlin.jvm.internal.Lambda
import com.talravel.aidata.network.support.ApiConstants

internal class HomeMainSelectedFragmentRecommendCameraPermission(
    private val fragment: HomeMainSelectedFragment,
    private val model: MonitorTiktokGoodsBean
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // A new RxPermissions instance is built on this fragment for each call.
        val rxPermissions = RxPermissions(fragment)
        rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { permission -> handlePermission(fragment, model, permission) }
    }

    private fun handlePermission(
        fragment: HomeMainSelectedFragment,
        bean: MonitorTiktokGoodsBean,
        permission: Permission
    ) {
        // For a combined result, granted is true only when all three permissions are granted.
        // shouldShowRequestPermissionRationale is true when at least one was denied but can still
        // be asked again. The else branch covers a denial with "don't ask again".
        when {
            permission.granted -> {
                //用户已经同意授权
                val intent = Intent(fragment.activity, CameraActivity::class.java)
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                // A null picUrl is sent as an empty string.
                intent.putExtra("url", bean.picUrl ?: "")
                // Starts through the fragment itself, and unlike the inspiration screens no
                // transition animation is overridden here.
                fragment.startActivity(intent)
            }
            permission.shouldShowRequestPermissionRationale -> {
                //拒绝授权
                ToastUtils.showToast("请先授权所需权限")
            }
            else -> {
                //用户选择了拒绝并不在询问的情况
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}
