/*
 * Downloads the item's main picture after asking for storage read and write permissions. A missing
 * url returns before any prompt. Otherwise RxPermissions emits one combined result, and the
 * handler either downloads or shows one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

/**
 * 当下商品图片弹窗：下载主图。
 */
internal class NowGoodsDownloadAction(
    private val item: MonitorTiktokGoodsBean,
    private val fragment: HomeMainTiktokFragment
) : () -> Unit {

    override fun invoke() {
        val list = ArrayList<String>()
        item.picUrl?.let { list.add(it) }
        // Returning here means no permission dialog appears when there is nothing to download.
        if (list.size == 0) {
            return
        }
        // The combined result is granted only if both permissions are granted. The rationale
        // branch covers denials that can still be asked again; the last branch covers permanent
        // denial.
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { p ->
            if (p.granted) {
                AppUtils.downloadMainUrl(list)
            } else if (p.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("请先授权所需权限")
            } else {
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}
