/*
 * Downloads the item's picture after asking for read and write storage permissions, with the same
 * two denial toasts as the camera action.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPictureAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TikTokGoodsLibrarySubFragment
) : () -> Unit {
    override fun invoke() {
        val picArr = arrayListOf<String>()
        model.picUrl?.let { picArr.add(it) }

        // With a null picUrl the list stays empty, so no permission request or download happens.
        if (picArr.size == 0) return
        RxPermissions(fragment)
            .requestEachCombined(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                // Granted only when both storage permissions are granted.
                if (it.granted) {
                    // 读写权限都已授予
                    AppUtils.downloadMainUrl(picArr)
                } else {
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
