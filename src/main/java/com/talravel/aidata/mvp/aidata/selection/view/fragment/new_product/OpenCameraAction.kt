/*
 * Launches the camera screen for a goods item after requesting storage and camera permissions
 * through RxPermissions bound to the fragment; invoke only delegates to openCamera. The combined
 * result either starts CameraActivity with the TikTok platform id and the item's picture URL, or
 * shows a toast. The longer settings hint is shown when the user has chosen not to be asked again.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import kotlin.Unit
import com.talravel.aidata.network.support.ApiConstants

private class OpenCameraAction(
    private val fragment: TikTokNewProductFragment,
    private val model: MonitorTiktokGoodsBean
) : Function0<Unit> {
    override fun invoke() {
        openCamera()
    }

    @SuppressLint("CheckResult")
    private fun openCamera() {
        val rxPermissions = RxPermissions(fragment)//创建一个权限申请对象
        rxPermissions
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )//申请相机权限
            ?.subscribe { permission ->//权限申请的结果回调参数
                if (permission.granted) {//允许了权限申请
                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                    // A null picUrl is sent as an empty string, so this extra is never null.
                    intent.putExtra("url", model.picUrl ?: "")
                    fragment.startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {//拒绝了权限申请
                    ToastUtils.showToast("请先授权所需权限")
                } else {//勾选了不再询问权限申请的窗口后
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }

}
