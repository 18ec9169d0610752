/*
 * Requests storage and camera permissions for the fragment. Once all of them are granted, it opens
 * the camera screen and passes the picture's platform id and main URL as extras. Otherwise it
 * shows one of two toasts, depending on whether the user can still be asked again.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean

internal class CameraPermissionAction(
    private val fragment: CameraResultPicFragment,
    private val picture: BasePictureBean,
) : () -> Unit {
    override fun invoke() {
        // requestEachCombined emits one combined result for the three permissions, so granted is
        // true only when every one of them is granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe {
                when {
                    it.granted -> {
                        // 用户已经同意该权限
                        val intent = Intent(fragment.activity, CameraActivity::class.java)
                        // A null platformId falls back to 999 and a null mainUrl falls back to an
                        // empty string, so both extras are always present.
                        intent.putExtra("platformId", picture.platformId ?: 999)
                        intent.putExtra("url", picture.mainUrl ?: "")

                        fragment.startActivity(intent)
                    }

                    // Reached when a permission was denied but the system would still show a
                    // rationale, meaning the user can be asked again.
                    it.shouldShowRequestPermissionRationale -> {
                        // 用户拒绝了该权限，没有选中『不再询问』
                        ToastUtils.showToast("请先授权所需权限")

                    }
                    else -> {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
