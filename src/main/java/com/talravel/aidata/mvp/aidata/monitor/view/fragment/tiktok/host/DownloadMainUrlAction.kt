/*
 * Downloads the item's main picture after asking for storage permissions. It uses the same
 * combined permission handling and toasts as the camera action.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.functions.Consumer

internal class DownloadMainUrlAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        // The list holds zero or one URL; a null picUrl leaves it empty, and the method returns
        // before any permission prompt.
        val list = arrayListOf<String>().apply {
            model.picUrl?.let {
                add(it)
            }
        }
        if (list.size == 0)
            return
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
            .subscribe(Consumer { permission ->
                if (permission.granted) {
                    // Runs only when both read and write storage permissions are granted.
                    AppUtils.downloadMainUrl(list)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            })
    }
}
