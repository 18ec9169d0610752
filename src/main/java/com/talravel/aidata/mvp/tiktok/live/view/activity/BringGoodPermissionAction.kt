/*
 * Opens the in-app camera for a live good once storage and camera permissions are granted. It
 * requests write storage, read storage and camera together. When all are granted, it starts
 * CameraActivity with the TikTok platform id and the good's cover url. Otherwise it shows a toast
 * that depends on whether Android still allows a rationale.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

/**
 * 内部打开相机动作
 */
class BringGoodPermissionAction(private val activity: TiktokLiveDetailActivity, private val goodsBean: TiktokLiveGoodsBean) :
    () -> Unit {
    override fun invoke() {
        // requestEachCombined emits one result covering all three permissions, and it is granted
        // only when each one is granted.
        RxPermissions(activity)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe {
                when {
                    //     同意授权
                    it.granted -> {
                        activity.startActivity(Intent(activity, CameraActivity::class.java).apply {
                            putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                            // A missing cover url is sent as an empty string. The collect callback
                            // passes null instead, and the download action skips the download.
                            putExtra("url", goodsBean.liveDisplayGoodsDO?.displayCoverUrl ?: "")
                        })
                    }
                    //判断是否要再次提醒，没勾选“不再提醒”才提醒一次
                    it.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        // Reached when a permission is denied and no rationale may be shown, so
                        // the user is sent to system settings.
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
