/*
 * Saves a Tiktok goods picture to the device after asking for storage read and write permissions;
 * when picUrl is null it returns before any permission request.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal fun TotalSearchItemSubFragment.tiktokGoodDownload(item: TiktokBaseGoodsBean) {
    /*
     * 抖音全网搜索的下载
     * */
    val mainUrls = mutableListOf<String>().apply {
        item.picUrl?.let { add(it) }
    }
    if (mainUrls.size == 0) {
        return
    }
    // requestEachCombined emits one Permission for both requests: it is granted only when all are
    // granted, and the rationale branch runs when any denial can still be asked again.
    RxPermissions(this).requestEachCombined(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ).subscribe { permission ->
        if (permission.granted) {
            AppUtils.downloadMainUrl(mainUrls)
        } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast("请先授权所需权限")
        } else {
            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
        }
    }
}
