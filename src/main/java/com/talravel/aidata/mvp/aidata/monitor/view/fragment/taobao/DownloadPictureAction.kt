/*
 * Downloads the item's main picture once storage read and write permissions are granted; otherwise
 * it shows a prompt toast. The list holds at most one URL.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

import kotlin.jvm.internal.Lambda

/**
 * "下载图片" 长按选单里的 item。
 */
internal class DownloadPictureAction(
    private val item: HomeMainGoodsBean,
    private val fragment: MonitorTaobaoGoodsFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val picList = arrayListOf<String>()
        item.picUrl?.let { picList.add(it) }
        // A null picUrl leaves the list empty, so no permission is requested.
        if (picList.size == 0) return
        // Emits one combined result, which is granted only if both permissions are granted.
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ).subscribe { permission ->
            if (permission.granted) {
                AppUtils.downloadMainUrl(picList)
            } else {
                // Shows a hint to grant the permissions again, or points to system settings when
                // the user has blocked further prompts.
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}
