/*
 * This action opens CameraActivity for a goods item once all three permissions (storage write,
 * storage read and camera) are granted. It passes the Taobao platform id and the item's picture
 * URL. The request goes through RxPermissions bound to the fragment. The single combined result
 * decides between starting the camera and showing one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

/**
 * 打开相机权限检测
 */
internal class CameraPermissionAction(
    private val fragment: TotalSearchItemSubFragment,
    private val bean: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        // The combined result is granted only if every listed permission is granted, so refusing
        // any one of them blocks the camera.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe {
                if (it.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    // A null picUrl is sent as an empty string, so the extra is always present.
                    intent.putExtra("url", bean.picUrl ?: "")
                    fragment.startActivity(intent)
                } else {
                    // If the system would still show a rationale, the toast asks to grant again;
                    // otherwise it directs the user to the app permission settings.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
