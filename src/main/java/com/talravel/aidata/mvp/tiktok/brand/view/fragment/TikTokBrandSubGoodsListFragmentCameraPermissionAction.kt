/*
 * Starts the in-app camera for one goods entry once storage and camera access are granted, passing
 * the TikTok platform id and the goods picture URL as extras. The instance is itself the click
 * handler: invoking it asks for all three permissions together and reacts to the single combined
 * result with either the launch or one of two toasts.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

class TikTokBrandSubGoodsListFragmentCameraPermissionAction(
    private val fragment: TikTokBrandSubGoodsListFragment,
    private val model: HostGoodsModel
) : () -> Unit {
    override operator fun invoke() {
        // requestEachCombined emits one combined result: granted only when all three are granted,
        // and the rationale flag is true when at least one denied permission can still be asked
        // again.
        RxPermissions(fragment)
            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribe { permission ->
                if (permission.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                    intent.putExtra("url", model.picUrl ?: "")
                    fragment.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }

    }
}
