/*
 * Requests storage and camera permissions on behalf of the fragment and, once they are granted,
 * opens the camera screen for the given goods item's picture. If they are refused, it shows one of
 * two toasts, depending on whether the system may still prompt the user again.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

class CameraPermissionAction(
    private val fragment: HomeGoodsLibraryDetailFragment,
    private val item: HomeMainGoodsBean
) : Function0<Unit> {

    override fun invoke() {
        // requestEachCombined emits a single combined result for all three permissions, so granted
        // is true only when every one of them was granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                if (permission.granted) {
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    // A null picUrl is sent as an empty string, so the "url" extra is always
                    // present for the camera screen.
                    intent.putExtra("url", item.picUrl ?: "")
                    fragment.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』，但是又没有授权。
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』。
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}
