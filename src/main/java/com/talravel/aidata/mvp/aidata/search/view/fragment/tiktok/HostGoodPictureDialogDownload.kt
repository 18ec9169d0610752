/*
 * Downloads a host good's main picture after asking for storage permissions. The list holds at
 * most the one picUrl, and an empty list returns without any prompt. The combined RxPermissions
 * result decides between starting the download and one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class HostGoodPictureDialogDownload(
    private val model: HostGoodsModel,
    private val fragment: TiktokSearchGoodsFragment,
) : () -> Unit {
    override fun invoke() {
        val downloads: java.util.ArrayList<String> = arrayListOf<String>().also {
            val picUrl = model.picUrl
            if (picUrl != null) {
                it.add(picUrl)
            }
        }
        // A null picUrl leaves the list empty, so no permission dialog is shown for a good without
        // a picture.
        if (downloads.size == 0) {
            return
        }
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                // requestEachCombined emits one result for both permissions. It is granted only if
                // all are granted, and it takes the rationale branch when some were denied without
                // "don't ask again".
                when {
                    it.granted -> {
                        //用户授予了全部权限
                        AppUtils.downloadMainUrl(downloads)
                    }
                    it.shouldShowRequestPermissionRationale -> {
                        //用户拒绝了其中一个权限
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        //用户勾选了“Don’t ask again”
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}
