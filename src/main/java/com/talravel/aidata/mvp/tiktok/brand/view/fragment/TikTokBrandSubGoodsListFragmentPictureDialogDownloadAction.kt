/*
 * Saves the goods picture to the device once both storage permissions are granted. With no picture
 * URL the list stays empty and the call returns before any permission is requested. Otherwise the
 * single URL is passed to AppUtils.downloadMainUrl, and a denial shows one of two toasts,
 * depending on whether the system may still ask again.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class TikTokBrandSubGoodsListFragmentPictureDialogDownloadAction(
    private val model: HostGoodsModel,
    private val fragment: TikTokBrandSubGoodsListFragment
) : () -> Unit {
    override operator fun invoke() {
        val mainUrlList = ArrayList<String>()
        model.picUrl?.let { mainUrlList.add(it) }
        if (mainUrlList.size == 0) {
            return
        }
        RxPermissions(fragment)
            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { permission ->
                if (permission.granted) {
                    AppUtils.downloadMainUrl(mainUrlList)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }

    }
}
