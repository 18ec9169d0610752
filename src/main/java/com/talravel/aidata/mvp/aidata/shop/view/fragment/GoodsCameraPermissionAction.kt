/*
 * Opens the camera screen for a goods item once storage and camera permissions are granted.
 * RxPermissions requests all three at once and yields one combined result. On success,
 * CameraActivity starts from the fragment with the Taobao platform id and the item's picture URL;
 * otherwise a toast asks the user to grant the permissions.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class GoodsCameraPermissionAction(
    private val fragment: DetailGoodsFragment,
    private val goodItem: HomeMainGoodsBean,
) : () -> Unit {
    override fun invoke() {
        val rxPermissions = RxPermissions(fragment)
        rxPermissions
                .requestEachCombined(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA)
                .subscribe { permission ->
                    when {
                        permission.granted -> {
                            val intent = Intent(fragment.activity, CameraActivity::class.java)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                            // A missing picture URL is sent as an empty string, so the url extra
                            // is always present.
                            intent.putExtra("url", goodItem.picUrl ?: "")
                            // This starts through the fragment itself, whereas the inspiration
                            // actions start through fragment.activity.
                            fragment.startActivity(intent)
                        }
                        permission.shouldShowRequestPermissionRationale -> // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.showToast("请先授权所需权限")
                        else -> // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
    }
}
